/*
 * Holds the test screen's views as final fields, set once through the constructor in declaration
 * order. There is no inflate method, so whoever builds it must find each view and pass it in.
 * getRoot returns the ConstraintLayout at the top.
 */
package com.telnonix.myanmaralphabet.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.view.DrawingView;

import ui.ViewBinding;

/**
 * The views of activity_test, the test screen.
 */
public final class TestBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnBack;
    public final MaterialButton btnCheck;
    /**
     * Typed as the app's own DrawingView, so the layout's view passed in here must be of that
     * class.
     */
    public final DrawingView drawingView;
    public final ImageView ivClear;
    public final ImageView ivResult;
    public final TextView tvResult;
    public final TextView tvResultCount;
    public final TextView tvTitle;

    /**
     * Nine views in field order; none is checked, so a null stays null in its field.
     */
    public TestBinding(ConstraintLayout root, MaterialButton btnBack, MaterialButton btnCheck, DrawingView drawingView, ImageView ivClear, ImageView ivResult, TextView tvResult, TextView tvResultCount, TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnCheck = btnCheck;
        this.drawingView = drawingView;
        this.ivClear = ivClear;
        this.ivResult = ivResult;
        this.tvResult = tvResult;
        this.tvResultCount = tvResultCount;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
