/*
 * Declares five argument type variables and a result type variable, but no methods.
 */
package app.functional;

public interface Function5<P1, P2, P3, P4, P5, R> {
}
