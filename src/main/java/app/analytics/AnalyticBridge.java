package app.analytics;

import app.alphabet.model.Alphabet;

/**
 * Where the app reports which letters the learner moves on to.
 */
public interface AnalyticBridge {
    void logAlphabet(Alphabet alphabet);
}
