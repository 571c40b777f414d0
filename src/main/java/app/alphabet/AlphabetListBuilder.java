package app.alphabet;

import java.util.ArrayList;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;
import kotlin.coroutines.Continuation;
import app.dispatcher.DispatcherProvider;
import app.usecase.SuspendUseCase;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;

/**
 * For a TestLevel, returns the letters already covered (old), the letters that level adds (new)
 * and a testCount.
 */
public final class AlphabetListBuilder extends SuspendUseCase<TestLevel, AlphabetListTest> {
    public AlphabetListBuilder(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider);
    }

    @Override
    public final Object execute(TestLevel o, Continuation<? super AlphabetListTest> continuation) {
        TestLevel param = (TestLevel) o;

        new ArrayList<>();
        // Both lists stay empty only in the default branch.
        ArrayList newAlphabetList = new ArrayList<>();
        ArrayList oldAlphabetList = new ArrayList<>();
        // Default used by levels that do not set it: ordinals 1 and 2.
        int testCount = 5;
        // Switches on ordinal, so reordering TestLevel constants changes which lists each level
        // receives.
        switch (param.ordinal()) {
            // Old and new are two separate lists with the same three letters; testCount is 3.
            case 0 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA
                });

                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA
                });

                testCount = 3;
            }

            // Old repeats level 0's letters; testCount stays at the default 5.
            case 1 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA
                });

                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA
                });
            }

            // From here on, old is the previous level's old plus its new: 3 + 4 = 7 letters.
            // Changing any level's new letters means updating every later old list.
            case 2 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA,
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA
                });

                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.NGA,
                        Alphabet.ZA,
                        Alphabet.RA,
                        Alphabet.DHAA
                });
            }

            // 7 + 4 = 11 old letters; testCount is 10 from here until the last level.
            case 3 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA,
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA,
                        Alphabet.NGA,
                        Alphabet.ZA,
                        Alphabet.RA,
                        Alphabet.DHAA
                });

                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.PA,
                        Alphabet.YA,
                        Alphabet.DHA,
                        Alphabet.GHA,
                        Alphabet.HA
                });

                testCount = 10;
            }

            // 11 + 5 = 16 old letters.
            case 4 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA,
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA,
                        Alphabet.NGA,
                        Alphabet.ZA,
                        Alphabet.RA,
                        Alphabet.DHAA,
                        Alphabet.PA,
                        Alphabet.YA,
                        Alphabet.DHA,
                        Alphabet.GHA,
                        Alphabet.HA
                });

                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.PHA,
                        Alphabet.BA,
                        Alphabet.MA
                });

                testCount = 10;
            }

            // 16 + 3 = 19 old letters.
            case 5 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA,
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA,
                        Alphabet.NGA,
                        Alphabet.ZA,
                        Alphabet.RA,
                        Alphabet.DHAA,
                        Alphabet.PA,
                        Alphabet.YA,
                        Alphabet.DHA,
                        Alphabet.GHA,
                        Alphabet.HA,
                        Alphabet.PHA,
                        Alphabet.BA,
                        Alphabet.MA
                });


                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.THAAA,
                        Alphabet.NYA,
                        Alphabet.BHA,
                        Alphabet.DA
                });

                testCount = 10;
            }

            // 19 + 4 = 23 old letters.
            case 6 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA,
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA,
                        Alphabet.NGA,
                        Alphabet.ZA,
                        Alphabet.RA,
                        Alphabet.DHAA,
                        Alphabet.PA,
                        Alphabet.YA,
                        Alphabet.DHA,
                        Alphabet.GHA,
                        Alphabet.HA,
                        Alphabet.PHA,
                        Alphabet.BA,
                        Alphabet.MA,
                        Alphabet.THAAA,
                        Alphabet.NYA,
                        Alphabet.BHA,
                        Alphabet.DA
                });


                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.KHA,
                        Alphabet.TSA,
                        Alphabet.SA,
                        Alphabet.ZAA,
                        Alphabet.DAA,
                        Alphabet.A
                });

                testCount = 10;
            }

            // 23 + 6 = 29 old letters.
            case 7 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA,
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA,
                        Alphabet.NGA,
                        Alphabet.ZA,
                        Alphabet.RA,
                        Alphabet.DHAA,
                        Alphabet.PA,
                        Alphabet.YA,
                        Alphabet.DHA,
                        Alphabet.GHA,
                        Alphabet.HA,
                        Alphabet.PHA,
                        Alphabet.BA,
                        Alphabet.MA,
                        Alphabet.THAAA,
                        Alphabet.NYA,
                        Alphabet.BHA,
                        Alphabet.DA,
                        Alphabet.KHA,
                        Alphabet.TSA,
                        Alphabet.SA,
                        Alphabet.ZAA,
                        Alphabet.DAA,
                        Alphabet.A
                });

                newAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.NAA,
                        Alphabet.THA,
                        Alphabet.LLA,
                        Alphabet.TA
                });

                testCount = 10;
            }

            // 29 + 4 = 33 old letters: every letter introduced by levels 0 to 7, in the order they
            // were added.
            case 8 -> {
                oldAlphabetList = ViewBindingUtils.arrayListOf(new Alphabet[]{
                        Alphabet.WA,
                        Alphabet.HTA,
                        Alphabet.TAA,
                        Alphabet.GA,
                        Alphabet.KA,
                        Alphabet.NA,
                        Alphabet.LA,
                        Alphabet.NGA,
                        Alphabet.ZA,
                        Alphabet.RA,
                        Alphabet.DHAA,
                        Alphabet.PA,
                        Alphabet.YA,
                        Alphabet.DHA,
                        Alphabet.GHA,
                        Alphabet.HA,
                        Alphabet.PHA,
                        Alphabet.BA,
                        Alphabet.MA,
                        Alphabet.THAAA,
                        Alphabet.NYA,
                        Alphabet.BHA,
                        Alphabet.DA,
                        Alphabet.KHA,
                        Alphabet.TSA,
                        Alphabet.SA,
                        Alphabet.ZAA,
                        Alphabet.DAA,
                        Alphabet.A,
                        Alphabet.NAA,
                        Alphabet.THA,
                        Alphabet.LLA,
                        Alphabet.TA
                });

                // New is the same ArrayList object as old, so a change to one shows in both,
                // unlike level 0.
                newAlphabetList = oldAlphabetList;
                // The highest testCount of any level.
                testCount = 15;
            }

            // Any higher ordinal gets two empty lists and testCount 10.
            default -> testCount = 10;
        }

        // Lists are passed by reference, so the caller receives these ArrayList objects.
        return new AlphabetListTest(
                testCount,
                oldAlphabetList,
                newAlphabetList
        );
    }
}
