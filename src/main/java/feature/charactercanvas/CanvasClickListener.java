/*
 * Handles the learn canvas's controls, one instance per control, with the id choosing the action
 * at click time.
 */
package feature.charactercanvas;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity;

/**
 * The learn canvas's controls: 0 Check, 1 Clear, 2 Sound, 3 Back.
 */
public final class CanvasClickListener implements View.OnClickListener {
    public final CharacterCanvasActivity activity;
    public final int id;

    public CanvasClickListener(CharacterCanvasActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                activity.getStrokeManager().recognize();
                // The count is reset right after recognition is requested.
                activity.attemptCount = 0;
                break;
            case 1:
                activity.resetCanvas();
                break;
            case 2:
                activity.playSound(activity.alphabet);
                break;
            // Any id other than 0, 1 or 2 ends the activity, not only 3.
            default:
                activity.finish();
                break;
        }
    }
}
