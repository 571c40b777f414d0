package com.google.mlkit.common;

/**
 * Stand-in for ML Kit's MlKitException (ML Kit is not served by any registry): an ML Kit failure
 * with its error code.
 */
public class MlKitException extends Exception {
    public static final int INVALID_ARGUMENT = 3;
    public static final int NETWORK_ISSUE = 17;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
