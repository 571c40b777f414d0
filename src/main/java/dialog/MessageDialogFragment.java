/*
 * Shows a message dialog whose text and buttons come from the fragment's arguments. Without a
 * "confirm" argument it shows one button that dismisses the dialog; with one, the confirm button
 * ends the activity and the cancel button is relabelled.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.databinding.DialogMessageBinding;

import app.wiring.NavigationClickListener;
import ui.ViewBinding;

/**
 * The exit and about dialog: the "message" argument; with a "confirm" argument its confirm button
 * closes the app, and cancel closes the dialog.
 */
public final class MessageDialogFragment extends BaseDialogFragment {
    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogMessageBinding.inflate(layoutInflater);
    }

    @Override
    public void setupDialog(AlertDialog.Builder builder) {
        DialogMessageBinding views = (DialogMessageBinding) binding;
        // getInt reads a string resource id, so the "message" argument must hold one;
        // requireArguments throws when no arguments were set.
        views.tvMessage.setText(requireArguments().getInt("message"));
        views.btnCancel.setOnClickListener(new NavigationClickListener(1, this));
        // Only the presence of the key decides the two-button form; its value is then used as the
        // confirm label.
        if (requireArguments().containsKey("confirm")) {
            views.btnConfirm.setText(requireArguments().getInt("confirm"));
            views.btnCancel.setText(R.string.no);
            views.btnConfirm.setOnClickListener(view -> requireActivity().finish());
        } else {
            // GONE rather than INVISIBLE so the hidden button takes no space.
            views.btnConfirm.setVisibility(View.GONE);
        }
    }
}
