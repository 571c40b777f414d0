/*
 * Checked exception whose message constructor also passes the message to j3.a_2.A.
 */
package z4;

public class d_2 extends Exception {
    @Deprecated
    public d_2() {}

    public d_2(String message) {
        super(message);

        j3.a_2.A("Detail message must not be empty", message);
    }
}
