/*
 * Three precision modes: exact, inexact and automatic.
 */
package size;

public enum Precision {
  EXACT,

  INEXACT,

  AUTOMATIC
}
