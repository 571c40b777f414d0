package size;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * One-shot listener that resumes the waiting continuation with the first measured size.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final CancellableContinuation continuation;
  public final ViewTreeObserver observer;
  public final SizeResolver resolver;

  public boolean drawn;
  @Override
  public final boolean onPreDraw() {
    // drawn keeps a second pre-draw, arriving before removal takes effect, from resuming the
    // continuation twice.
    if ((!drawn)) {
      drawn = true;

      // Always use the same ViewTreeObserver but fallback to using the view's observer in case we're holding on to a dead observer.
      ViewTreeObserver local = observer;
      ViewTreeObserver viewTreeObserver = local.isAlive() ? local : resolver.getView().getViewTreeObserver();
      viewTreeObserver.removeOnPreDrawListener(this);

      // Resume with a measured size.
      // Don't allow unbounded values.
      int width = SizeResolver.SizeHelper.getWidth2(resolver, false);
      int uncheckedHeight = SizeResolver.SizeHelper.getHeight2(resolver, false);
      // Unbounded -1 sides are raised to 1 so PixelSize cannot throw; -1 x 400 becomes 1 x 400.
      PixelSize size = new PixelSize(width < 1 ? 1 : width, uncheckedHeight < 1 ? 1 : uncheckedHeight);
      continuation.resumeWith(size);
    }
    // Returning true lets the current draw go ahead.
    return true;
  }


  public PreDrawListener(ViewTreeObserver observer, CancellableContinuationImpl continuation, SizeResolver resolver) {
    this.observer = observer;
    this.continuation = continuation;
    this.resolver = resolver;
  }
}
