/*
 * Immutable width and height in pixels with value equality; both sides must be positive.
 */
package size;

/**
 * A simple value class holding a width and height in pixels. [width] and [height] must be > 0.
 */
public final class PixelSize extends Size {

  public final int width;
  public final int height;

  public PixelSize(int width, int height) {
    this.width = width;
    this.height = height;

    // Zero or negative on either side throws; for example, PixelSize(0, 10) fails here even though
    // the fields were already assigned.
    boolean condition = (width > 0 && height > 0);
    if (!(condition)) {
      String message = "Width and height must be > 0."
          .toString();
      throw new IllegalArgumentException(message);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof PixelSize) {
        PixelSize pixelSize = (PixelSize) o;
        return (this.width == pixelSize.width) && (this.height == pixelSize.height);
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the int itself, so PixelSize(100, 50) hashes to 100 * 31 + 50 =
    // 3150.
    return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
  }

  @Override
  public final String toString() {
    return "PixelSize(width=" + this.width + ", height=" + this.height + ")";
  }
}
