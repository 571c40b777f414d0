package com.google.mlkit.common.model;

/**
 * Stand-in for ML Kit's DownloadConditions: the conditions of a model download (none are set here).
 */
public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
