package app.test.coroutines;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.test.TestActivity;

/**
 * Runs on the test screen after a result: id 1 hides the result image, clears the canvas and lets
 * the learner draw again.
 */
public final class ClearStrokeRunnable implements Runnable {
    public final TestActivity activity;
    public final int id;

    public ClearStrokeRunnable(TestActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 1) {
            activity.getBinding().ivResult.setVisibility(View.GONE);
            activity.getBinding().drawingView.setDrawable(true);
            activity.resetCanvas();
        }
    }
}
