/*
 * Maps a TestLevel to an AlphabetListTest holding a testCount, the letters taught so far ("old")
 * and the letters the level adds ("new"). Each case fixes both lists inline. From LEVEL_2_TEST on,
 * a level's old list is the earlier levels' new lists joined in order, so LEVEL_8_TEST's old list
 * is LEVEL_7_TEST's old list plus LEVEL_7_TEST's new letters. The result is built fresh on each
 * call, and nothing is kept between calls.
 */
package app.alphabet;

import java.util.ArrayList;

import app.alphabet.model.Alphabet;
import app.alphabet.model.TestLevel;
import kotlin.coroutines.Continuation;
import app.dispatcher.DispatcherProvider;
import app.usecase.SuspendUseCase;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;

/**
 * Stateless use case: the constructor only passes the dispatcher provider to SuspendUseCase and
 * execute reads no fields, so one instance can serve any number of levels.
 */
public final class AlphabetListBuilder extends SuspendUseCase<TestLevel, AlphabetListTest> {
    public AlphabetListBuilder(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider);
    }

    /**
     * Never suspends: the continuation is not touched, and the finished AlphabetListTest is
     * returned directly as the call's result. A null level throws a NullPointerException at the
     * switch, as any switch on a null enum does.
     */
    @Override
    public final Object execute(TestLevel param, Continuation<? super AlphabetListTest> continuation) {
        // These empty lists reach the return only through the default branch; every named level
        // below replaces both of them first.
        ArrayList newAlphabetList = new ArrayList<>();
        ArrayList oldAlphabetList = new ArrayList<>();
        // Default used by levels that do not set it: LEVEL_2_TEST and LEVEL_3_TEST.
        int testCount = 5;
        switch (param) {
            // The only level whose old and new lists hold the same letters (WA, HTA and TAA, in
            // the same order), and the only level with a testCount below 5.
            case LEVEL_1_TEST -> {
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

                // Overrides the default of 5; 3 is also the size of each list here.
                testCount = 3;
            }

            // Old repeats LEVEL_1_TEST's letters; testCount stays at the default 5.
            case LEVEL_2_TEST -> {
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

            // Old is LEVEL_2_TEST's three old letters plus its four new ones, 7 in all; these four
            // new letters are then appended, in this order, to every later old list.
            case LEVEL_3_TEST -> {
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

            // From here on, each old list grows by the previous level's new letters: 7 + 4 = 11
            // here, then 16, 19, 23 and 29 for the levels that follow. When a letter is added to a
            // new list or moved between new lists, each later old list and the final list must
            // change the same way, or the cumulative order breaks.
            case LEVEL_4_TEST -> {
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

                // LEVEL_4_TEST through LEVEL_8_TEST each set 10 explicitly, so none of them relies
                // on the default of 5.
                testCount = 10;
            }

            // 11 old letters plus LEVEL_4_TEST's 5 new ones gives 16 old letters; only three new
            // ones follow: PHA, BA and MA.
            case LEVEL_5_TEST -> {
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

            // 16 + 3 = 19 old letters, the last three being PHA, BA and MA.
            case LEVEL_6_TEST -> {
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

            // 19 + 4 = 23 old letters; its six new letters form the largest new list among
            // LEVEL_1_TEST to LEVEL_8_TEST.
            case LEVEL_7_TEST -> {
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


                // These six letters, ending in A, become the tail of LEVEL_8_TEST's old list and
                // sit just before the last four letters of the final list.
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

            // 23 + 6 = 29 old letters; its four new letters, NAA to TA, are the last ones any
            // level introduces before the final test.
            case LEVEL_8_TEST -> {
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

            // 29 + 4 = 33 old letters: every letter introduced by LEVEL_1_TEST to LEVEL_8_TEST, in
            // the order they were added.
            case LEVEL_FINAL_TEST -> {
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
                // unlike LEVEL_1_TEST.
                newAlphabetList = oldAlphabetList;
                // 15 is the largest testCount set by any case.
                testCount = 15;
            }

            // Any other level gets two empty lists and testCount 10.
            default -> testCount = 10;
        }

        // Both lists go into the result as they are; AlphabetListTest stores the references
        // without copying, so the caller holds the same list objects built above.
        return new AlphabetListTest(
                testCount,
                oldAlphabetList,
                newAlphabetList
        );
    }
}
