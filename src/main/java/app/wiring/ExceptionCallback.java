/*
 * Stroke-manager callback that ignores both outcomes; onError only null-checks the exception
 * through the Kotlin helper and returns.
 */
package app.wiring;

import com.telnonix.myanmaralphabet.stroke.StrokeManager;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionCallback implements StrokeManager.StrokeManagerCallback {

    @Override
    public final void onError(final Exception e) {
        Intrinsics.checkNotNullParameter(e, "exception");
    }

    @Override
    public final void onSuccess() {
    }
}
