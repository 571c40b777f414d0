/*
 * Decides whether a recognized text string counts as a given letter. The default is an exact match
 * with the letter's text; NA, DAA and WA also accept fixed alternative strings. Param carries the
 * string and the letter into execute.
 */
package app.alphabet;

import java.util.Objects;

import app.alphabet.model.Alphabet;
import kotlin.coroutines.Continuation;
import app.dispatcher.DispatcherProvider;
import app.usecase.SuspendUseCase;

public final class AlphabetPresenceChecker extends SuspendUseCase<AlphabetPresenceChecker.Param, Boolean> {

    public AlphabetPresenceChecker(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider);
    }

    /**
     * Returns the Boolean directly without suspending. The comparison is exact and case-sensitive
     * through Objects.equals, so a null result matches only when the letter's text is also null.
     */
    @Override
    public final Object execute(Param param, Continuation<? super Boolean> continuation) {
        // Some letters also accept look-alike spellings.
        switch (param.alphabet) {
            case NA -> {
                // NA accepts its own text or either of two fixed strings.
                return Objects.equals(param.result, param.alphabet.text)
                        || Objects.equals(param.result, "\u101c\u102c")
                        || Objects.equals(param.result, "\u101b\u102c");
            }
            case DAA -> {
                // DAA also accepts the digit string "3".
                return Objects.equals(param.result, param.alphabet.text)
                        || Objects.equals(param.result, "3");
            }
            case WA -> {
                // WA accepts four strings: its text, one fixed string, the lowercase letter "o"
                // and the digit "0".
                return Objects.equals(param.result, param.alphabet.text)
                        || Objects.equals(param.result, "\u1040")
                        || Objects.equals(param.result, "o")
                        || Objects.equals(param.result, "0");
            }
            default -> {
                // Every other letter needs its exact text; a trailing space or an extra character
                // fails.
                return Objects.equals(param.result, param.alphabet.text);
            }
        }
    }

    /**
     * Input to execute; equals compares result by value and alphabet by identity.
     */
    public final static class Param {
        public final String result;
        public final Alphabet alphabet;

        public Param(final String result, final Alphabet alphabet) {
            this.result = result;
            this.alphabet = alphabet;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Param)) return false;

            final Param that = (Param) other;

            if (!Objects.equals(result, that.result)) return false;
            if (alphabet != that.alphabet) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Example: result "o" with WA hashes to "o".hashCode() * 31 + WA.hashCode(). Both
            // fields must be non-null here, though equals accepts a null result.
            return this.result.hashCode() * 31 + this.alphabet.hashCode(); 
        }


        @Override
        public final String toString() {
            return "Param(result=" + result + ", alphabet=" + alphabet + ")";
        }
    }
}
