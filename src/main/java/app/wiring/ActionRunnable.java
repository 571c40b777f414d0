/*
 * Runs one delayed screen step, picked by actionId, against the screen held in target; run casts
 * target to the class that step needs. Both fields are set once at construction.
 */
package app.wiring;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity;
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity;

/**
 * A delayed step of a screen: 5 stops the practice sound, 6 shows the splash's wait hint while it
 * is still loading.
 */
public final class ActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public ActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        // Every id other than 5 takes the splash branch, so target must then be a SplashActivity
        // or the cast throws ClassCastException.
        if (actionId == 5) {
            PracticeCharacterCanvasActivity activity = (PracticeCharacterCanvasActivity) target;
            // The null check covers a screen whose player was never created, and stop is only
            // called while it plays.
            if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.stop();
            }
        } else if (((SplashActivity) target).getBinding().progress.getVisibility() == View.VISIBLE) {
            ((SplashActivity) target).getBinding().tvErrorText.setVisibility(View.VISIBLE);
        }
    }
}
