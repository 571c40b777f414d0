/*
 * Advances a learner one step through a fixed lesson order, mapping the current alphabet or
 * just-finished test to what comes next. Alphabets come in groups, and each group ends in a
 * numbered level test; the chain runs to LEVEL_8_TEST, then the final test, then LEVEL_ALL_PASS.
 * Each matched branch sets exactly one of the two result fields. An input outside the chain ends
 * in a thrown Throwable instead of a result.
 */
package app.alphabet;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;
import app.dispatcher.DispatcherProvider;
import app.usecase.SuspendUseCase;
import kotlin.coroutines.Continuation;

/**
 * The input is typed Object because the step being advanced from may be either an Alphabet or a
 * TestLevel, and execute checks it by identity against constants of both.
 */
public final class NextAlphabetUseCase extends SuspendUseCase<Object, NextAlphabetResult> {
    public NextAlphabetUseCase(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider);
    }

    /**
     * The continuation is never used: the lookup completes without suspending and returns the
     * result object directly.
     */
    @Override
    public final Object execute(Object alphabet, Continuation<? super NextAlphabetResult> continuation) {
        // Both start null and only one is assigned per branch, so a returned result never names an
        // alphabet and a test at once.
        Alphabet nextAlphabet = null;
        TestLevel nextTest = null;

        if (alphabet == Alphabet.WA) {
            nextAlphabet = Alphabet.HTA;
        } else if (alphabet == Alphabet.HTA) {
            nextAlphabet = Alphabet.TAA;
        } else if (alphabet == Alphabet.TAA) {
            // TAA closes the first group, so the step after it is a test rather than another
            // alphabet.
            nextTest = TestLevel.LEVEL_1_TEST;
        } else if (alphabet == TestLevel.LEVEL_1_TEST) {
            nextAlphabet = Alphabet.GA;
        } else if (alphabet == Alphabet.GA) {
            nextAlphabet = Alphabet.KA;
        } else if (alphabet == Alphabet.KA) {
            nextAlphabet = Alphabet.NA;
        } else if (alphabet == Alphabet.NA) {
            nextAlphabet = Alphabet.LA;
        } else if (alphabet == Alphabet.LA) {
            nextTest = TestLevel.LEVEL_2_TEST;
        } else if (alphabet == TestLevel.LEVEL_2_TEST) {
            nextAlphabet = Alphabet.NGA;
        } else if (alphabet == Alphabet.NGA) {
            nextAlphabet = Alphabet.ZA;
        } else if (alphabet == Alphabet.ZA) {
            nextAlphabet = Alphabet.RA;
        } else if (alphabet == Alphabet.RA) {
            nextAlphabet = Alphabet.DHAA;
        } else if (alphabet == Alphabet.DHAA) {
            nextTest = TestLevel.LEVEL_3_TEST;
        } else if (alphabet == TestLevel.LEVEL_3_TEST) {
            nextAlphabet = Alphabet.PA;
        } else if (alphabet == Alphabet.PA) {
            nextAlphabet = Alphabet.YA;
        } else if (alphabet == Alphabet.YA) {
            nextAlphabet = Alphabet.DHA;
        } else if (alphabet == Alphabet.DHA) {
            nextAlphabet = Alphabet.GHA;
        } else if (alphabet == Alphabet.GHA) {
            nextAlphabet = Alphabet.HA;
        } else if (alphabet == Alphabet.HA) {
            nextTest = TestLevel.LEVEL_4_TEST;
        } else if (alphabet == TestLevel.LEVEL_4_TEST) {
            nextAlphabet = Alphabet.PHA;
        } else if (alphabet == Alphabet.PHA) {
            nextAlphabet = Alphabet.BA;
        } else if (alphabet == Alphabet.BA) {
            nextAlphabet = Alphabet.MA;
        } else if (alphabet == Alphabet.MA) {
            nextTest = TestLevel.LEVEL_5_TEST;
        } else if (alphabet == TestLevel.LEVEL_5_TEST) {
            nextAlphabet = Alphabet.THAAA;
        } else if (alphabet == Alphabet.THAAA) {
            nextAlphabet = Alphabet.NYA;
        } else if (alphabet == Alphabet.NYA) {
            nextAlphabet = Alphabet.BHA;
        } else if (alphabet == Alphabet.BHA) {
            nextAlphabet = Alphabet.DA;
        } else if (alphabet == Alphabet.DA) {
            nextTest = TestLevel.LEVEL_6_TEST;
        } else if (alphabet == TestLevel.LEVEL_6_TEST) {
            nextAlphabet = Alphabet.KHA;
        } else if (alphabet == Alphabet.KHA) {
            nextAlphabet = Alphabet.TSA;
        } else if (alphabet == Alphabet.TSA) {
            nextAlphabet = Alphabet.SA;
        } else if (alphabet == Alphabet.SA) {
            nextAlphabet = Alphabet.ZAA;
        } else if (alphabet == Alphabet.ZAA) {
            nextAlphabet = Alphabet.DAA;
        } else if (alphabet == Alphabet.DAA) {
            nextAlphabet = Alphabet.A;
        } else if (alphabet == Alphabet.A) {
            nextTest = TestLevel.LEVEL_7_TEST;
        } else if (alphabet == TestLevel.LEVEL_7_TEST) {
            nextAlphabet = Alphabet.NAA;
        } else if (alphabet == Alphabet.NAA) {
            nextAlphabet = Alphabet.THA;
        } else if (alphabet == Alphabet.THA) {
            nextAlphabet = Alphabet.LLA;
        } else if (alphabet == Alphabet.LLA) {
            nextAlphabet = Alphabet.TA;
        } else if (alphabet == Alphabet.TA) {
            // LEVEL_8_TEST leads straight to the final test with no alphabet between, and the
            // final test leads to LEVEL_ALL_PASS, which has no successor of its own.
            nextTest = TestLevel.LEVEL_8_TEST;
        } else if (alphabet == TestLevel.LEVEL_8_TEST) {
            nextTest = TestLevel.LEVEL_FINAL_TEST;
        } else if (alphabet == TestLevel.LEVEL_FINAL_TEST) {
            nextTest = TestLevel.LEVEL_ALL_PASS;
        } else {
            // Null, LEVEL_ALL_PASS and any other unmatched value reach this branch; rethrow lets
            // the checked Throwable leave execute without a throws clause.
            throw rethrow(new Throwable("Error in finding next alphabet"));
        }
        return new NextAlphabetResult(nextAlphabet, nextTest);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
