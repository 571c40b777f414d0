/*
 * A model comes only from its builder, which holds just the identifier; the model is named
 * "digital_ink_" plus the identifier's language tag.
 */
package com.google.mlkit.vision.digitalink;

import com.google.mlkit.common.model.RemoteModel;

/**
 * Stand-in for ML Kit's digital ink model: the downloadable model of one language.
 */
public final class DigitalInkRecognitionModel extends RemoteModel {
    private final DigitalInkRecognitionModelIdentifier identifier;

    private DigitalInkRecognitionModel(DigitalInkRecognitionModelIdentifier identifier) {
        super("digital_ink_" + identifier.getLanguageTag());
        this.identifier = identifier;
    }

    public static Builder builder(DigitalInkRecognitionModelIdentifier identifier) {
        return new Builder(identifier);
    }

    public DigitalInkRecognitionModelIdentifier getModelIdentifier() {
        return identifier;
    }

    public static final class Builder {
        private final DigitalInkRecognitionModelIdentifier identifier;

        private Builder(DigitalInkRecognitionModelIdentifier identifier) {
            this.identifier = identifier;
        }

        public DigitalInkRecognitionModel build() {
            return new DigitalInkRecognitionModel(identifier);
        }
    }
}
