package com.google.mlkit.common;

/**
 * Stand-in for ML Kit's MlKitException (ML Kit is not served by any registry): an ML Kit failure.
 */
public class MlKitException extends Exception {
    public MlKitException(String message) {
        super(message);
    }
}
