package com.google.mlkit.vision.digitalink;

/**
 * Stand-in for ML Kit's RecognitionCandidate: one recognized text.
 */
public final class RecognitionCandidate {
    private final String text;

    RecognitionCandidate(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
