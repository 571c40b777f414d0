/*
 * Resolves a view's size in pixels. It returns at once when both dimensions are already known;
 * otherwise it suspends until the view's next pre-draw pass. The waiting path registers a
 * PreDrawListener that measures the view and resumes the caller, plus a DisposeOnCancel handler
 * that removes that listener if the caller is cancelled.
 */
package size;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ViewSizeResolver implements SizeResolver<View> {
  public final boolean fullSize;
  public final View view;
  @Override
  public final Object resolve(Continuation<? super Size> continuation) {
    Object size = null;
    int width = 0;
    int height = 0;

    // While a layout is pending, getSize does not fall back to the display size for wrap_content,
    // so such a view waits for the pre-draw pass instead.
    boolean layoutRequested = view.isLayoutRequested();
    width = SizeHelper.getWidth2(this, layoutRequested); // Always measure the width first.
    height = SizeHelper.getHeight2(this, layoutRequested); // Then measure the height.
    // Both dimensions must be positive; a -1 on either side means the view cannot be sized yet.
    if (width > 0 && height > 0) {
      size = new PixelSize( width, height);
    }
    // Wait until the view is measured and laid out.
    if (size == null) {
      final CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(j3.a_2.f0(continuation), 1);
      final CancellableContinuation cancellableContinuation = continuationImpl;

      // Register an observer to get notified when we can accurately measure the view.
      ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();

      // The same observer goes to the listener and to the cancel handler, so whichever runs
      // removes the listener from the observer it was added to, while that observer is alive.
      PreDrawListener listener = new PreDrawListener(viewTreeObserver, continuationImpl, this);
      viewTreeObserver.addOnPreDrawListener(listener);

      cancellableContinuation.invokeOnCancellation(new DisposeOnCancel(viewTreeObserver, listener, this));
      // Returns the size if the listener has already resumed; otherwise it returns the coroutine
      // suspension marker and the caller stays suspended.
      size = continuationImpl.getResult();
    }
    return size;
  }

  @Override public final boolean isFullSize() {
    return fullSize;
  }

  @Override public final View getView() {
    return view;
  }

  public ViewSizeResolver(View view, boolean fullSize) {
    this.view = view;
    this.fullSize = fullSize;
   }

}
