/*
 * Checked exception that builds itself through the superclass and then passes its message,
 * together with the non-empty rule text, to j3.a_2.A.
 */
package errors;

/**
 * An exception whose message must not be empty.
 */
public final class BlankMessageException extends Exception {
    public BlankMessageException(String message) {
        super(message);
        j3.a_2.A("Provided message must not be empty.", message);
    }

    public BlankMessageException(String message, Throwable cause) {
        super(message, cause);
        j3.a_2.A("Provided message must not be empty.", message);
    }
}
