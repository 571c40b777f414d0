/*
 * Inflates the message dialog layout and keeps its root, its two buttons and its message text as
 * final fields. inflate returns the tree without a parent, so the dialog code that calls it
 * decides where the tree is attached.
 */
package com.telnonix.myanmaralphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.R;

import ui.ViewBinding;

/**
 * The views of dialog_message, the exit and about dialog.
 */
public final class DialogMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCancel;
    public final MaterialButton btnConfirm;
    public final TextView tvMessage;

    public DialogMessageBinding(ConstraintLayout root, MaterialButton btnCancel, MaterialButton btnConfirm, TextView tvMessage) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_message, null, false);
        // The root is cast to ConstraintLayout, and each child is found by id below it. An id
        // absent from the layout leaves that field null.
        return new DialogMessageBinding((ConstraintLayout) view, view.findViewById(R.id.btnCancel),
                view.findViewById(R.id.btnConfirm), view.findViewById(R.id.tvMessage));
    }
}
