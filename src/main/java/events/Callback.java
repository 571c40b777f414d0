/*
 * Receives a single Result once an operation completes.
 */
package events;

import core.Result;

public interface Callback {
    void onComplete(Result result);
}
