/*
 * Handles the result dialog's buttons: it tells the dialog's listener which was pressed, then
 * dismisses the dialog.
 */
package practice;

import android.view.View;

import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.ResultDialogFragment;

/**
 * The result dialog's buttons: 0 Redraw and 2 Retry redraw, 1 Next; each closes the dialog.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ResultDialogFragment dialog;
    public final int id;

    public ResultClickListener(ResultDialogFragment dialog, int id) {
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // Only id 1 means Next; every other id, 0 and 2 included, falls through to redraw.
        if (id == 1) {
            dialog.listener.onNext();
        } else {
            dialog.listener.onRedraw();
        }
        // Dismisses after the callback, so the listener runs while the dialog is still shown.
        dialog.dismiss();
    }
}
