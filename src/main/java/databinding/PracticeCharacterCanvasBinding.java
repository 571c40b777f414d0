/*
 * Holds the views of the practice canvas: the drawing area, a sample letter view, the check,
 * clear, sound and back controls, a result text, a title and the ad slot. The constructor only
 * stores views already found in the inflated layout, and getRoot returns the root layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.view.DrawingView;
import com.telnonix.myanmaralphabet.view.RecognizedView;

import ui.ViewBinding;

/**
 * The views of activity_practice_character_canvas, the practice canvas.
 */
public final class PracticeCharacterCanvasBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnBack;
    public final MaterialButton btnCheck;
    /**
     * The area the learner draws on.
     */
    public final DrawingView drawingView;
    public final ImageView ivClear;
    public final ImageView ivSound;
    public final NativeAdLayout nativeAdContainer;
    /**
     * RecognizedView showing the letter to copy.
     */
    public final RecognizedView sampleView;
    public final TextView tvResult;
    public final TextView tvTitle;

    /**
     * Both MaterialButton arguments, both ImageView and both TextView arguments share a type, so
     * each pair must keep this order or it is swapped without a compile error.
     */
    public PracticeCharacterCanvasBinding(ConstraintLayout root, MaterialButton btnBack, MaterialButton btnCheck, DrawingView drawingView, ImageView ivClear, ImageView ivSound, NativeAdLayout nativeAdContainer, RecognizedView sampleView, TextView tvResult, TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnCheck = btnCheck;
        this.drawingView = drawingView;
        this.ivClear = ivClear;
        this.ivSound = ivSound;
        this.nativeAdContainer = nativeAdContainer;
        this.sampleView = sampleView;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
