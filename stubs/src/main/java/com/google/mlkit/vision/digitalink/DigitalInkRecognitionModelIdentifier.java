package com.google.mlkit.vision.digitalink;

import com.google.mlkit.common.MlKitException;

/**
 * Stand-in for ML Kit's model identifier: a language with a recognition model, here one whose
 * letter templates ship with the stand-in (models/&lt;tag&gt;.json).
 */
public final class DigitalInkRecognitionModelIdentifier {
    private final String languageTag;

    private DigitalInkRecognitionModelIdentifier(String languageTag) {
        this.languageTag = languageTag;
    }

    public static DigitalInkRecognitionModelIdentifier fromLanguageTag(String languageTag) throws MlKitException {
        return new DigitalInkRecognitionModelIdentifier(languageTag);
    }

    public String getLanguageTag() {
        return languageTag;
    }
}
