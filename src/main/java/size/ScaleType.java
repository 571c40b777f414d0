/*
 * Two scaling choices: fill or fit.
 */
package size;

public enum ScaleType {
  FILL,

  FIT
}
