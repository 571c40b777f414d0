/*
 * Runs when a pending size wait is cancelled and removes the pre-draw listener from the view tree,
 * so the listener stops firing after the wait is abandoned.
 */
package size;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisposeOnCancel extends Lambda implements Function1 {
  public final SizeResolver resolver;
  public final ViewTreeObserver observer;
  public final PreDrawListener listener;
  @Override
  public final Object invoke(Object cause) {
    // A ViewTreeObserver that is no longer alive throws if it is used, so the view's current
    // observer is used in that case, the same choice PreDrawListener makes.
    if (this.observer.isAlive()) {
      this.observer.removeOnPreDrawListener(listener);
    } else {
      this.resolver.getView().getViewTreeObserver().removeOnPreDrawListener(listener);
    }
    return Unit.INSTANCE;
  }


  public DisposeOnCancel(ViewTreeObserver observer, PreDrawListener listener, SizeResolver resolver) {
    // Arity 1: the cancellation handler receives the cause, which is ignored.
    super(1);
    this.observer = observer;
    this.listener = listener;
    this.resolver = resolver;
  }
}
