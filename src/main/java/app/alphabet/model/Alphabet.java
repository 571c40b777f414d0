/*
 * Models each letter as an enum constant carrying an AlphabetKey, a level on a learning sequence
 * shared with TestLevel, its glyph and name, and a stroke count. The Companion's fromKey maps a
 * key back to its constant by scanning values().
 */
package app.alphabet.model;

/**
 * The 33 letters in the traditional order: key, learning level, glyph, name and stroke count.
 */
public enum Alphabet {
    /**
     * Keys follow declaration order from 1, so a constant's ordinal is its key minus one. The
     * levels are all distinct, and together with TestLevel's they cover 1 to 43 once each: WA is
     * 1, HTA 2 and TAA 3, then LEVEL_1_TEST comes at 4.
     */
    KA(1, 6, "\u1000", "ကကြီး", 1),
    KHA(2, 30, "\u1001", "ခခွေး", 1),
    GA(3, 5, "\u1002", "ဂငယ်", 1),
    GHA(4, 18, "\u1003", "ဃကြီး", 1),
    NGA(5, 10, "\u1004", "င", 1),
    SA(6, 32, "\u1005", "စလုံး", 1),
    TSA(7, 31, "\u1006", "ဆလိမ်", 1),
    ZA(8, 11, "\u1007", "ဇကွဲ", 1),
    ZAA(9, 33, "\u1008", "ဈမျဉ်းဆွဲ", 2),
    NYA(10, 26, "\u100A", "ညကြီး", 1),
    TA(11, 40, "\u100B", "ဋသန်လျင်းချိတ်", 1),
    THA(12, 38, "\u100C", "ဌဝမ်းဘဲ", 1),
    DA(13, 28, "\u100D", "ဍရင်ကောက်", 1),
    DHA(14, 17, "\u100E", "ဎရေမှုတ်", 1),
    NA(15, 7, "\u100F", "ဏကြီး", 1),
    TAA(16, 3, "\u1010", "တဝမ်းပူ", 1),
    HTA(17, 2, "\u1011", "ထဆင်ထူး", 1),
    DAA(18, 34, "\u1012", "ဒထွေး", 1),
    DHAA(19, 13, "\u1013", "ဓအောက်ခြိုက်", 1),
    NAA(20, 37, "\u1014", "နငယ်", 1),
    PA(21, 15, "\u1015", "ပစောက်", 1),
    PHA(22, 21, "\u1016", "ဖဦးထုပ်", 1),
    BA(23, 22, "\u1017", "ဗထက်ခြိုက်", 1),
    BHA(24, 27, "\u1018", "ဘကုန်း", 1),
    MA(25, 23, "\u1019", "မ", 1),
    YA(26, 16, "\u101A", "ယပက်လက်", 1),
    RA(27, 12, "\u101B", "ရကောက်", 1),
    LA(28, 8, "\u101C", "လ", 1),
    WA(29, 1, "\u101D", "ဝ", 1),
    THAAA(30, 25, "\u101E", "သ", 1),
    HA(31, 19, "\u101F", "ဟ", 1),
    LLA(32, 39, "\u1020", "ဠကြီး", 1),
    A(33, 35, "\u1021", "အ", 1);

    public static final Companion Companion = new Companion();

    public final AlphabetKey key;
    public final int level;
    public final String text;
    public final String title;
    public final int strokeCount;

    Alphabet(int key, int level, String text, String title, int strokeCount) {
        this.key = new AlphabetKey(key);
        this.level = level;
        this.text = text;
        this.title = title;
        this.strokeCount = strokeCount;
    }

    public static final class Companion {
        public final Alphabet fromKey(AlphabetKey key) {
            for (Alphabet alphabet : values()) {
                // Compares the wrapped ints, so any AlphabetKey with the same value matches; a key
                // of 0 or 34 matches no constant and throws.
                if (alphabet.key.value == key.value) {
                    return alphabet;
                }
            }
            throw new IllegalArgumentException("No alphabet with key " + key.value);
        }
    }
}
