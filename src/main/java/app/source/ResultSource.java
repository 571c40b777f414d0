/*
 * Gives ValueSource of R a separate type name, adding no members.
 */
package app.source;

public interface ResultSource<R> extends ValueSource<R> {
}
