/*
 * Inflates the level list layout and keeps its root and six child views as final fields for the
 * level list screen. inflate builds the tree with no parent and then looks up each child by id;
 * the constructor also accepts views found elsewhere.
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
 * The views of activity_level_list, the level list.
 */
public final class ActivityLevelListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnBack;
    public final MaterialButton btnNext;
    public final TextView tvAlphabetCount;
    public final TextView tvCompletedAlphabets;
    public final TextView tvCompletedTests;
    public final TextView tvTestCount;

    public ActivityLevelListBinding(ConstraintLayout root, MaterialButton btnBack, MaterialButton btnNext, TextView tvAlphabetCount, TextView tvCompletedAlphabets, TextView tvCompletedTests, TextView tvTestCount) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.tvAlphabetCount = tvAlphabetCount;
        this.tvCompletedAlphabets = tvCompletedAlphabets;
        this.tvCompletedTests = tvCompletedTests;
        this.tvTestCount = tvTestCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLevelListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached, and the caller
        // attaches it, for example as the content view.
        View view = inflater.inflate(R.layout.activity_level_list, null, false);
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException. An id missing from the layout leaves its field null, since
        // findViewById finds nothing and nothing here checks the result.
        return new ActivityLevelListBinding((ConstraintLayout) view, view.findViewById(R.id.btnBack), view.findViewById(R.id.btnNext),
                view.findViewById(R.id.tvAlphabetCount), view.findViewById(R.id.tvCompletedAlphabets),
                view.findViewById(R.id.tvCompletedTests), view.findViewById(R.id.tvTestCount));
    }
}
