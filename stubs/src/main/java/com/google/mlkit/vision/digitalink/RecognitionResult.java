package com.google.mlkit.vision.digitalink;

import java.util.List;

/**
 * Stand-in for ML Kit's RecognitionResult: the candidates, nearest first.
 */
public final class RecognitionResult {
    private final List<RecognitionCandidate> candidates;

    RecognitionResult(List<RecognitionCandidate> candidates) {
        this.candidates = candidates;
    }

    public List<RecognitionCandidate> getCandidates() {
        return candidates;
    }
}
