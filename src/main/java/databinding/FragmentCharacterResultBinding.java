/*
 * Holds the views of the result dialog: three buttons, a result image, a RecognizedView and a
 * title. The constructor only stores views already found in the inflated layout, and getRoot
 * returns the root layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.view.RecognizedView;

import ui.ViewBinding;

/**
 * The views of fragment_character_result, the result dialog.
 */
public final class FragmentCharacterResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Field and parameter are named brnRedraw as they stand; callers must use that spelling.
     */
    public final MaterialButton brnRedraw;
    public final MaterialButton btnNext;
    public final MaterialButton btnRedrawWrong;
    public final ImageView ivResult;
    public final RecognizedView rcRedraw;
    public final TextView tvTitle;

    /**
     * Three arguments share the type MaterialButton, so their order must match brnRedraw, btnNext,
     * btnRedrawWrong or buttons get swapped without a compile error.
     */
    public FragmentCharacterResultBinding(ConstraintLayout root, MaterialButton brnRedraw, MaterialButton btnNext, MaterialButton btnRedrawWrong, ImageView ivResult, RecognizedView rcRedraw, TextView tvTitle) {
        this.root = root;
        this.brnRedraw = brnRedraw;
        this.btnNext = btnNext;
        this.btnRedrawWrong = btnRedrawWrong;
        this.ivResult = ivResult;
        this.rcRedraw = rcRedraw;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
