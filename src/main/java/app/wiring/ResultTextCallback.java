/*
 * Recognition listener that writes each result into the textview_first view under the given root,
 * prefixed "Result - "; stroke additions are ignored.
 */
package app.wiring;

import android.view.View;
import android.widget.TextView;

import com.telnonix.myanmaralphabet.R;

import com.telnonix.myanmaralphabet.stroke.StrokeManager;

public final class ResultTextCallback implements StrokeManager.RecognitionListener {

    public final View view;

    public ResultTextCallback(View view) {
        this.view = view;
    }

    /**
     * The TextView is looked up on every result, so the root must contain that id.
     */
    @Override
    public final void onRecognized(String result) {
        ((TextView)this.view.findViewById(R.id.textview_first)).setText("Result - " + result);
    }

    @Override
    public final void onStrokeAdded() {
    }
}
