/*
 * Immutable pair naming the next alphabet or next test, produced by NextAlphabetUseCase; equality
 * compares both fields by reference and hashing combines their hash codes.
 */
package app.alphabet;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;

public final class NextAlphabetResult {
    public final Alphabet alphabet;

    public final TestLevel test;

    public NextAlphabetResult(Alphabet alphabet, TestLevel test) {
        this.alphabet = alphabet;
        this.test = test;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NextAlphabetResult)) {
            return false;
        }
        NextAlphabetResult nextAlphabetResult = (NextAlphabetResult) other;
        // Fields are compared with != rather than equals(), so a null field matches only another
        // null field.
        if (this.alphabet != nextAlphabetResult.alphabet) {
            return false;
        }
        return this.test == nextAlphabetResult.test;
    }

    public int hashCode() {
        Alphabet alphabet = this.alphabet;
        int testHash = 0;
        // A null field contributes 0, and the alphabet hash is scaled by 31 before the test hash
        // is added; for example, hashes 2 and 5 give 2*31+5 = 67.
        int alphabetHash = (alphabet == null ? 0 : alphabet.hashCode()) * 31;
        TestLevel test = this.test;
        if (test != null) {
            testHash = test.hashCode();
        }
        return alphabetHash + testHash;
    }

    public String toString() {
        return "NextAlphabetResult(alphabet=" + this.alphabet + ", test=" + this.test + ")";
    }
}
