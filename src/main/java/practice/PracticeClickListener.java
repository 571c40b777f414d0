/*
 * Handles the practice canvas's controls, one instance per control, with the id choosing the
 * action at click time.
 */
package practice;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity;

/**
 * The practice canvas's controls: 0 Check, 1 Clear, 2 Back, 3 Sound.
 */
public final class PracticeClickListener implements View.OnClickListener {
    public final PracticeCharacterCanvasActivity activity;
    public final int id;

    public PracticeClickListener(PracticeCharacterCanvasActivity activity, int id) {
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
            // These ids differ from the learn canvas's listener, where 2 is Sound and 3 is Back.
            case 2:
                activity.finish();
                break;
            // Any id other than 0, 1 or 2 plays the sound, not only 3.
            default:
                activity.playSound(activity.alphabet);
                break;
        }
    }
}
