/*
 * Models each test as an enum constant carrying its id, wrapped in a TestIdParameter, and its
 * level. fromParameter finds a test by comparing ids across all constants and throws when none
 * matches.
 */
package app.alphabet.model;

import com.telnonix.myanmaralphabet.model.TestIdParameter;

/**
 * The tests between the letter groups, with their id and learning level; LEVEL_ALL_PASS follows
 * the final test.
 */
public enum TestLevel {
    /**
     * Ids run from 1 to 10 in declaration order, and the levels fill the gaps between the letters'
     * levels; for example, level 4 follows WA, HTA and TAA.
     */
    LEVEL_1_TEST(1, 4),
    LEVEL_2_TEST(2, 9),
    LEVEL_3_TEST(3, 14),
    LEVEL_4_TEST(4, 20),
    LEVEL_5_TEST(5, 24),
    LEVEL_6_TEST(6, 29),
    LEVEL_7_TEST(7, 36),
    LEVEL_8_TEST(8, 41),
    LEVEL_FINAL_TEST(9, 42),
    LEVEL_ALL_PASS(10, 43);

    public static final Companion Companion = new Companion();

    public final TestIdParameter config;
    public final int level;

    TestLevel(int id, int level) {
        this.config = new TestIdParameter(id);
        this.level = level;
    }

    public static final class Companion {
        public final TestLevel fromParameter(TestIdParameter parameter) {
            for (TestLevel test : values()) {
                if (test.config.id == parameter.id) {
                    return test;
                }
            }
            throw new IllegalArgumentException("No test with id " + parameter.id);
        }
    }
}
