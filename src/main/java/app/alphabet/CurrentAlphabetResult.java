/*
 * Pairs an Alphabet with a TestLevel, either of which may be null; two instances are equal when
 * they hold the same constants.
 */
package app.alphabet;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;

public final class CurrentAlphabetResult {
    public final Alphabet alphabet;
    public final TestLevel test;

    public CurrentAlphabetResult(
            final Alphabet alphabet,
    final TestLevel test) {
        this.alphabet = alphabet;
        this.test = test;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CurrentAlphabetResult)) return false;

        final CurrentAlphabetResult that = (CurrentAlphabetResult) other;

        // Identity comparison is enough because both fields are enum constants, each of which
        // exists once.
        if (alphabet != that.alphabet) return false;
        if (test != that.test) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0, so a result with both fields null hashes to 0.
        return (alphabet == null ? 0 : alphabet.hashCode()) * 31 + (test == null ? 0 : test.hashCode()); 
    }

    @Override
    public final String toString() {
        return "CurrentAlphabetResult(alphabet=" + alphabet + ", test=" + test + ")";
    }
}
