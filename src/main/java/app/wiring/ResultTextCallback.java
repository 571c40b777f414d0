package app.wiring;

import android.view.View;
import android.widget.TextView;

import com.telnonix.myanmaralphabet.R;

import recognition.StrokeRecognizer;

public final class ResultTextCallback implements StrokeRecognizer.ResultCallback {

    public final View view;

    public ResultTextCallback(View view) {
        this.view = view;
    }

    /**
     * The view is looked up on every result. If the held view lacks textview_first, setText throws
     * a NullPointerException.
     */
    @Override
    public final void onResult(String result) {
        ((TextView)this.view.findViewById(R.id.textview_first)).setText("Result - " + result);
    }

    @Override
    public final void onCleared() {
    }
}
