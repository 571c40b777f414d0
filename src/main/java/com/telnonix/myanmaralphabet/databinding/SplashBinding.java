/*
 * Holds the splash layout's views as final fields, passed to the constructor in field order.
 * ActionRunnable reads two of them: while progress is visible, it reveals tvErrorText.
 */
package com.telnonix.myanmaralphabet.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import ui.ViewBinding;

/**
 * The views of activity_splash, the splash screen.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnRetry;
    /**
     * Its visibility is the test that decides whether the delayed hint in tvErrorText appears.
     */
    public final ProgressBar progress;
    public final TextView tvError;
    public final TextView tvErrorText;
    public final TextView tvText;

    public SplashBinding(ConstraintLayout root, MaterialButton btnRetry, ProgressBar progress, TextView tvError, TextView tvErrorText, TextView tvText) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.progress = progress;
        this.tvError = tvError;
        this.tvErrorText = tvErrorText;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
