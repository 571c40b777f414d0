/*
 * Routes each click to the test activity by the id given at construction, so one class serves all
 * three buttons.
 */
package app.test.coroutines;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.test.TestActivity;

/**
 * The test screen's controls: 0 Back, 1 Check, 2 Clear.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final TestActivity activity;
    public final int id;

    public ViewClickListener(TestActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                activity.finish();
                break;
            // Check starts stroke recognition and resets the activity's attempt count. Every id
            // other than 0 and 1 clears the canvas.
            case 1:
                activity.getStrokeManager().recognize();
                activity.attemptCount = 0;
                break;
            default:
                activity.resetCanvas();
                break;
        }
    }
}
