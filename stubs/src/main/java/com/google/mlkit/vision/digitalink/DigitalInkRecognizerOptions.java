package com.google.mlkit.vision.digitalink;

/**
 * Stand-in for ML Kit's recognizer options: the model to recognize with.
 */
public final class DigitalInkRecognizerOptions {
    final DigitalInkRecognitionModel model;

    private DigitalInkRecognizerOptions(DigitalInkRecognitionModel model) {
        this.model = model;
    }

    public static Builder builder(DigitalInkRecognitionModel model) {
        return new Builder(model);
    }

    public static final class Builder {
        private final DigitalInkRecognitionModel model;

        private Builder(DigitalInkRecognitionModel model) {
            this.model = model;
        }

        public DigitalInkRecognizerOptions build() {
            return new DigitalInkRecognizerOptions(model);
        }
    }
}
