/*
 * Shared base of the dialogs: on attach it injects its dependencies once, then when the dialog is
 * built it asks the subclass for a binding and wraps its root in an AlertDialog. The subclass
 * configures the builder in setupDialog, which runs after binding is set, so it can reach its
 * views through binding.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import fragment.BaseFragmentInjector;
import progress.ProgressProvider;
import ui.ViewBinding;

/**
 * Base of the dialogs: injected once attached, it shows its binding's root in an AlertDialog that
 * the subclass sets up.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public ViewBinding binding;
    public ProgressProvider progressProvider;
    /**
     * Set before injecting so a later attach of the same instance does not inject again.
     */
    private boolean injected;

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    public abstract void setupDialog(AlertDialog.Builder builder);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach can run more than once for one fragment instance; the flag keeps injection to
        // the first attach.
        if (!injected) {
            injected = true;
            ((BaseFragmentInjector) new FragmentComponentManager(this).generatedComponent()).injectFragment(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before setupDialog, which reads it and casts it to its own binding type.
        binding = inflateBinding(requireActivity().getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(binding.getRoot());
        // The subclass may add buttons or titles here; the dialog is built only after it returns.
        setupDialog(builder);
        return builder.create();
    }
}
