/*
 * Contract for resolving a size from a view, plus static helpers that compute one dimension at a
 * time. The width and height helpers read the matching layout param and measured value. They
 * subtract horizontal or vertical padding only when isFullSize is true, then pass everything to
 * getSize, which returns a positive pixel count or -1 for unbounded.
 */
package size;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public interface SizeResolver<T extends View> extends Resolver {

  public abstract T getView();

  public abstract boolean isFullSize();
  public static final class SizeHelper {
    public static <T extends View> int getWidth2(SizeResolver<T> sizeResolver, boolean layoutRequested) {
      ViewGroup.LayoutParams params = sizeResolver.getView().getLayoutParams();
      // Missing layout params are treated as -1, the same value as MATCH_PARENT, so they fall
      // through to the measured width.
      int paramSize = (params != null) ? params.width : -1;
      return getSize(sizeResolver, paramSize, sizeResolver.getView().getWidth(), sizeResolver.isFullSize() ? (sizeResolver.getView().getPaddingLeft() + sizeResolver.getView().getPaddingRight()) : 0, layoutRequested);
    }

    public static <T extends View> int getHeight2(SizeResolver<T> sizeResolver, boolean layoutRequested) {
      ViewGroup.LayoutParams params = sizeResolver.getView().getLayoutParams();
      int paramSize = (params != null) ? params.height : -1;
      return getSize(sizeResolver, paramSize, sizeResolver.getView().getHeight(), sizeResolver.isFullSize() ? (sizeResolver.getView().getPaddingTop() + sizeResolver.getView().getPaddingBottom()) : 0, layoutRequested);
    }

    /**
     * Example with full size and 16 px padding on each side: a param of 200 gives 168. A
     * MATCH_PARENT param of -1 with a measured width of 0 gives -33, then -32, is not
     * wrap_content, and so returns -1.
     */
    public static <T extends View> int getSize(SizeResolver<T> sizeResolver, int paramSize, int measuredSize, int paddingOffset, boolean layoutRequested) {
      // Take the size if it's greater than 0.
      int size = paramSize - paddingOffset;
      if (size > 0) {
        return size;
      }

      // Otherwise, take the measured size if it's set.
      int rawSize = measuredSize - paddingOffset;
      if (rawSize > 0) {
        return rawSize;
      }

      // If the layout size is set to wrap_content, use the larger display dimension.
      if (!layoutRequested && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        Resources resources = sizeResolver.getView().getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
      }

      // Otherwise return -1 to indicate unbounded.
      return -1;
    }
  }
}
