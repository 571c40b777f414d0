/*
 * Reads every row of one database table through the storage object given to the constructor and
 * turns each row id into a domain value: an Alphabet for alphabet rows, a TestLevel for test rows.
 * The constructor used decides the table for the instance's whole life.
 */
package app.alphabet;

import java.util.ArrayList;
import java.util.List;

import app.alphabet.model.Alphabet;
import app.alphabet.model.AlphabetKey;
import app.alphabet.model.TestLevel;
import kotlin.coroutines.Continuation;
import app.database.AlphabetRow;
import app.database.TestRow;
import app.dispatcher.DispatcherProvider;
import app.usecase.SuspendUseCase;
import com.telnonix.myanmaralphabet.model.TestIdParameter;
import storage.AlphabetCompletedStorage;
import storage.TestCompletedStorage;

/**
 * Loads either the completed alphabets (mode 0) or the completed tests (mode 1).
 */
public final class AlphabetListLoader extends SuspendUseCase<Object, List<?>> {
    /**
     * Fixed by the constructor: 0 with AlphabetCompletedStorage, 1 with TestCompletedStorage. buildList casts
     * saver by mode, so the two must agree.
     */
    public final int mode;
    /**
     * Holds either storage type; it is typed as Object so one field serves both constructors, and
     * buildList casts it back according to mode.
     */
    public final Object saver;

    public AlphabetListLoader(DispatcherProvider dispatcherProvider, AlphabetCompletedStorage alphabetSaver) {
        super(dispatcherProvider);
        mode = 0;
        saver = alphabetSaver;
    }

    @Override
    public final Object execute(Object param, Continuation continuation) {
        // Both branches make the same call; the table is chosen inside buildList by mode.
        switch (mode) {
            case 0:
                return buildList();
            default:
                return buildList();
        }
    }

    public final ArrayList buildList() {
        switch (mode) {
            case 0: {
                // Loads all rows into a list before any conversion; an empty table gives an empty
                // result list.
                List rows = ((AlphabetCompletedStorage) saver).database
                        .getAlphabetQueries()
                        .selectAll()
                        .executeAsList();
                // Sized to the row count, since each row adds exactly one element.
                ArrayList alphabets = new ArrayList<>(rows.size());
                for (AlphabetRow row : (List<AlphabetRow>) rows) {
                    // The row id is cast to int before the key is built; for a long id beyond int
                    // range, only its low 32 bits survive.
                    alphabets.add(Alphabet.Companion.fromKey(new AlphabetKey((int) row.id)));
                }
                return alphabets;
            }
            default: {
                List rows = ((TestCompletedStorage) saver).database
                        .getTestQueries()
                        .selectAll()
                        .executeAsList();
                ArrayList tests = new ArrayList<>(rows.size());
                for (TestRow row : (List<TestRow>) rows) {
                    // Same conversion for test rows: the id, cast to int, is wrapped in a
                    // TestIdParameter and mapped to its TestLevel.
                    tests.add(TestLevel.Companion.fromParameter(new TestIdParameter((int) row.id)));
                }
                return tests;
            }
        }
    }

    /**
     * Mode 1 pairs with TestCompletedStorage, which buildList's default branch handles.
     */
    public AlphabetListLoader(DispatcherProvider dispatcherProvider, TestCompletedStorage testSaver) {
        super(dispatcherProvider);
        mode = 1;
        saver = testSaver;
    }
}
