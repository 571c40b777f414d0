package feature.charactercanvas;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity;

/**
 * Runs on the learn canvas after a result: id 1 hides the result image, clears the canvas and lets
 * the learner draw again.
 */
public final class CanvasRunnable implements Runnable {
    public final CharacterCanvasActivity activity;
    public final int id;

    public CanvasRunnable(CharacterCanvasActivity activity, int id) {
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
