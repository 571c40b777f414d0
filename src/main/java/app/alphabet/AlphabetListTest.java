/*
 * Value holder with final fields for one level's testCount and its old and new letter lists; it is
 * compared, hashed and printed by all three fields.
 */
package app.alphabet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.alphabet.model.Alphabet;

public final class AlphabetListTest {
    public final int testCount;
    public final List<Alphabet> oldAlphabetList;
    public final List<Alphabet> newAlphabetList;

    /**
     * Stores the lists as given, without copying, so later changes to a passed list show through
     * this object.
     */
    public AlphabetListTest(int testCount, ArrayList oldAlphabetList, ArrayList newAlphabetList) {
        this.testCount = testCount;
        this.oldAlphabetList = oldAlphabetList;
        this.newAlphabetList = newAlphabetList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlphabetListTest)) return false;

        final AlphabetListTest that = (AlphabetListTest) other;

        if (testCount != that.testCount) return false;
        // List equality depends on element order, so the same letters in a different order make
        // the objects unequal.
        if (!Objects.equals(oldAlphabetList, that.oldAlphabetList)) return false;
        if (!Objects.equals(newAlphabetList, that.newAlphabetList)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Example with testCount 3, old hash h1 and new hash h2: the result is (3 * 31 + h1) * 31
        // + h2. Both lists must be non-null here, unlike in equals.
        int result = Integer.hashCode(testCount) * 31;
        result = (oldAlphabetList.hashCode() + result) * 31;
        return newAlphabetList.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AlphabetListForTest(testCount=" + testCount
                + ", oldAlphabetList=" + oldAlphabetList
                + ", newAlphabetList=" + newAlphabetList + ")";
    }
}
