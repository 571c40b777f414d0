package app.alphabet;

import java.util.ArrayList;

import app.alphabet.model.Alphabet;
import app.alphabet.model.AlphabetKey;
import app.alphabet.model.TestKey;
import app.alphabet.model.TestLevel;
import app.coroutines.Continuation;
import app.database.AlphabetRow;
import app.database.TestRow;
import app.dispatcher.DispatcherProvider;
import app.iterables.IterableUtils;
import app.storage.LocalAlphabetSaver;
import app.storage.LocalTestSaver;
import app.usecase.SuspendUseCase;

/**
 * Loads either the completed alphabets (mode 0) or the completed tests (mode 1).
 */
public final class AlphabetListLoader extends SuspendUseCase {
    /**
     * Fixed by the constructor: 0 with LocalAlphabetSaver, 1 with LocalTestSaver. buildList casts
     * saver by mode, so the two must agree.
     */
    public final int mode;
    public final Object saver;

    public AlphabetListLoader(DispatcherProvider dispatcherProvider, LocalAlphabetSaver alphabetSaver) {
        super(dispatcherProvider);
        mode = 0;
        saver = alphabetSaver;
    }

    @Override
    public final Object execute(Object param, Continuation continuation) {
        // Both branches do the same thing; buildList itself switches on mode.
        switch (mode) {
            case 0:
                return buildList();
            default:
                return buildList();
        }
    }

    /**
     * Returns raw ArrayLists: Alphabet values in mode 0, TestLevel values otherwise.
     */
    public final ArrayList buildList() {
        int mode = this.mode;
        Object saver = this.saver;
        switch (mode) {
            case 0: {
                ArrayList rows = ((LocalAlphabetSaver) saver).database
                        .getAlphabetQueries()
                        .selectAll()
                        .executeAsList();
                ArrayList alphabets = new ArrayList<>(IterableUtils.sizeOrDefault(rows));
                for (AlphabetRow row : (ArrayList<AlphabetRow>) rows) {
                    // The row id is narrowed to int: an id of 2147483648 would become -2147483648.
                    // Results keep the row order.
                    alphabets.add(Alphabet.AlphabetLookup.from(new AlphabetKey((int) row.id)));
                }
                return alphabets;
            }
            default: {
                ArrayList rows = ((LocalTestSaver) saver).database
                        .getTestQueries()
                        .selectAll()
                        .executeAsList();
                ArrayList tests = new ArrayList<>(IterableUtils.sizeOrDefault(rows));
                for (TestRow row : (ArrayList<TestRow>) rows) {
                    // Same id narrowing as above, mapped to a TestLevel.
                    tests.add(TestLevel.TestLookup.from(new TestKey((int) row.id)));
                }
                return tests;
            }
        }
    }

    public AlphabetListLoader(DispatcherProvider dispatcherProvider, LocalTestSaver testSaver) {
        super(dispatcherProvider);
        mode = 1;
        saver = testSaver;
    }
}
