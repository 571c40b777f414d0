/*
 * Holds the home layout's views as final fields, set once through the constructor. There is no
 * inflate method, so whoever builds it must find each view and pass them in field order. getRoot
 * gives the ConstraintLayout at the top of the layout.
 */
package com.telnonix.myanmaralphabet.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import ui.ViewBinding;

/**
 * The views of activity_home, the home screen.
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnLearn;
    public final MaterialButton btnPractice;
    public final ImageView ivAbout;
    public final ImageView ivAppName;
    public final ImageView ivLan;
    public final TextView tvVersionName;

    /**
     * Arguments go in field order and none is checked, so a null passed here stays null in its
     * field.
     */
    public ActivityHomeBinding(ConstraintLayout root, MaterialButton btnLearn, MaterialButton btnPractice, ImageView ivAbout, ImageView ivAppName, ImageView ivLan, TextView tvVersionName) {
        this.root = root;
        this.btnLearn = btnLearn;
        this.btnPractice = btnPractice;
        this.ivAbout = ivAbout;
        this.ivAppName = ivAppName;
        this.ivLan = ivLan;
        this.tvVersionName = tvVersionName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
