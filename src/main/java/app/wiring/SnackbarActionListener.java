/*
 * Click listener that shows a fixed message in a long snackbar on the clicked view; its Action
 * label gets no listener.
 */
package app.wiring;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Snackbar.make(v, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }
}
