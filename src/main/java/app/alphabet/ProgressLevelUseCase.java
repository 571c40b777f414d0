/*
 * Finds where a learner should resume from two lists of completed alphabets and completed tests.
 * Each list is sorted with its level comparator and its last element taken; the larger of the two
 * levels plus one picks the next step. Fixed level numbers in a switch mark test slots and the
 * all-pass state, and any other level is resolved by scanning alphabet keys for one at that level.
 * ProgressParams carries the two input lists and compares by their contents.
 */
package app.alphabet;

import java.util.List;
import app.alphabet.model.Alphabet;
import app.alphabet.model.AlphabetKey;
import app.alphabet.model.TestLevel;
import app.dispatcher.DispatcherProvider;
import app.usecase.SuspendUseCase;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Works out the alphabet or test that follows the highest completed level of the completed
 * alphabets and tests.
 */
public final class ProgressLevelUseCase extends SuspendUseCase<ProgressLevelUseCase.ProgressParams, CurrentAlphabetResult> {
  
  public ProgressLevelUseCase(DispatcherProvider dispatcherProvider) {
    super(dispatcherProvider);
  }
  
  /**
   * The result never has both fields set: a test slot clears the alphabet, and any other level
   * clears the test.
   */
  @Override public final Object execute(ProgressParams progressParams, Continuation<? super CurrentAlphabetResult> continuation) {
    // sortedWith returns a new list, so the caller's list keeps its order; the last element after
    // sorting is used as the most advanced completed alphabet.
    List<Alphabet> sortedCompletedAlphabets = CollectionsKt.sortedWith(progressParams.completedAlphabets, new AlphabetLevelComparator<>());
    // The empty check keeps CollectionsKt.last off an empty list. Null then stands for "no alphabet completed".
    Alphabet alphabet = sortedCompletedAlphabets.isEmpty()?null:CollectionsKt.last(sortedCompletedAlphabets);

    List<TestLevel> sortedCompletedTests = CollectionsKt.sortedWith(progressParams.completedTests, new TestLevelComparator<>());
    TestLevel latestCompletedTest = sortedCompletedTests.isEmpty()?null:CollectionsKt.last(sortedCompletedTests);
    // Alphabets and tests share one level scale; with nothing completed the level stays 0 and the
    // next is 1, while alphabet level 7 with test level 4 gives 7 and a next level of 8.
    int highestLevel = alphabet != null ? alphabet.level : 0;
    if (latestCompletedTest != null) {
      int testLevel = latestCompletedTest.level;
      if (highestLevel < testLevel) {
        highestLevel = testLevel;
      }
    }

    int nextAlphabetLevelInt = highestLevel + 1;
    TestLevel nextTestLevel;
    // Levels 4, 9, 14, 20, 24, 29, 36, 41 and 42 are test slots; for example, a highest completed
    // level of 3 gives 4 and so LEVEL_1_TEST.
    switch (nextAlphabetLevelInt) {
      case 4:
        nextTestLevel = TestLevel.LEVEL_1_TEST;
        // alphabet still holds the highest completed alphabet at this point, so it is cleared to
        // make a test slot return only the test.
        alphabet = null;
        break;
      case 9:
        nextTestLevel = TestLevel.LEVEL_2_TEST;
        alphabet = null;
        break;
      case 14:
        nextTestLevel = TestLevel.LEVEL_3_TEST;
        alphabet = null;
        break;
      case 20:
        nextTestLevel = TestLevel.LEVEL_4_TEST;
        alphabet = null;
        break;
      case 24:
        nextTestLevel = TestLevel.LEVEL_5_TEST;
        alphabet = null;
        break;
      case 29:
        nextTestLevel = TestLevel.LEVEL_6_TEST;
        alphabet = null;
        break;
      case 36:
        nextTestLevel = TestLevel.LEVEL_7_TEST;
        alphabet = null;
        break;
      case 41:
        nextTestLevel = TestLevel.LEVEL_8_TEST;
        alphabet = null;
        break;
      case 42:
        nextTestLevel = TestLevel.LEVEL_FINAL_TEST;
        alphabet = null;
        break;
      // Both 43 and 44 map to LEVEL_ALL_PASS, so a highest level of 42 or 43 reports that
      // everything is passed.
      case 43:
      case 44:
        alphabet = null;
        nextTestLevel = TestLevel.LEVEL_ALL_PASS;
        break;
      default:
        nextTestLevel = null;
        // If no key from 1 to 33 yields an alphabet at the next level, both result fields come
        // back null.
        Alphabet nextAlphabet = null;
        // The last alphabet whose level matches the next level wins.
        for (int i = 1; i < 34; i++) {
          // A fresh AlphabetKey is built for each index and its level read directly, so fromKey
          // must return a non-null Alphabet for every key from 1 to 33.
          Alphabet alphabetProgress = Alphabet.Companion.fromKey(new AlphabetKey(i));
          if (alphabetProgress.level == nextAlphabetLevelInt) {
            nextAlphabet = alphabetProgress;
          }
        }
        alphabet = nextAlphabet;
        break;
    }
    return new CurrentAlphabetResult(alphabet, nextTestLevel);
  }
  
  public static final class ProgressParams {
    public final List<Alphabet> completedAlphabets;
    
    public final List<TestLevel> completedTests;
    
    /**
     * Both lists must be non-null; they are kept by reference after an unchecked cast from the
     * wildcard type, so later changes by the caller show through here.
     */
    public ProgressParams(List<? extends Alphabet> completedAlphabetList, List<? extends TestLevel> completedTestList) {
      Intrinsics.checkNotNullParameter(completedAlphabetList, "completedAlphabetList");
      Intrinsics.checkNotNullParameter(completedTestList, "completedTestList");
      this.completedAlphabets = (List<Alphabet>) completedAlphabetList;
      this.completedTests = (List<TestLevel>) completedTestList;
    }
    
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ProgressParams)) {
        return false;
      }
      ProgressParams progressParams = (ProgressParams) other;
      // Lists are compared by contents through Intrinsics.areEqual, which for lists is
      // order-sensitive, so the same items in another order are unequal.
      if (!Intrinsics.areEqual(this.completedAlphabets, progressParams.completedAlphabets)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.completedTests, progressParams.completedTests)) {
        return false;
      }
      return true;
    }
    
    public final int hashCode() {
      // The two list hashes are combined as 31 * alphabets + tests, in the same field order that
      // equals checks.
      int alphabetsHash = this.completedAlphabets.hashCode();
      return (31 * alphabetsHash) + this.completedTests.hashCode();
    }
    
    public final String toString() {
      // Labels use the constructor parameter names rather than the field names.
      return "Params(completedAlphabetList=" + this.completedAlphabets + ", completedTestList=" + this.completedTests + ')';
    }
  }
}
