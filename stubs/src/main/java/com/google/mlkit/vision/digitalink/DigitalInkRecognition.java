package com.google.mlkit.vision.digitalink;

/**
 * Stand-in for ML Kit's DigitalInkRecognition entry point.
 */
public final class DigitalInkRecognition {
    private DigitalInkRecognition() {
    }

    public static DigitalInkRecognizer getClient(DigitalInkRecognizerOptions options) {
        return new DigitalInkRecognizer(options.model);
    }
}
