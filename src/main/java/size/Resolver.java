/*
 * Produces a Size asynchronously, reporting it through a coroutine continuation.
 */
package size;

import kotlin.coroutines.Continuation;

public interface Resolver {
  public abstract Object resolve(Continuation<? super Size> continuation);
}
