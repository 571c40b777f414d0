package app.wiring;

import recognition.StrokeRecognizer;

public final class ExceptionCallback implements StrokeRecognizer.ModelCallback {

    /**
     * Failures are only null-checked and success does nothing; the user sees no report.
     */
    @Override
    public final void onFailure(final Exception e) {
        u8.h_2.f(e, "exception");
    }

    @Override
    public final void onSuccess() {
    }
}
