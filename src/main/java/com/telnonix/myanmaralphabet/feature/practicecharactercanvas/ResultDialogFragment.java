package com.telnonix.myanmaralphabet.feature.practicecharactercanvas;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AlertDialog;

import ui.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import com.telnonix.myanmaralphabet.model.AnswerResult;
import com.telnonix.myanmaralphabet.model.Character;
import com.telnonix.myanmaralphabet.view.RecognizedView;

import databinding.FragmentCharacterResultBinding;

import dialog.BaseDialogFragment;

import practice.ResultClickListener;

/**
 * Dialog that shows the recognized character and either a success or a retry state. The caller
 * sets listener, character and result before calling show.
 */
public final class ResultDialogFragment
extends BaseDialogFragment {
    public static final int DEFAULT_FLAG;
    public ResultListener listener;
    public Character character;
    /**
     * A dialog shown without setting result displays the wrong-answer state.
     */
    public AnswerResult result = AnswerResult.RESULT_WRONG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.fragment_character_result, null, false);
        int i = R.id.barrierBtn;
        // barrierBtn is only checked for presence and is not kept in the binding.
        if ((Barrier) ViewBindingUtils.findChildViewById(view, R.id.barrierBtn) != null) {
            i = R.id.brnRedraw;
            MaterialButton brnRedraw = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.brnRedraw);
            if (brnRedraw != null) {
                i = R.id.btnNext;
                MaterialButton btnNext = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnNext);
                if (btnNext != null) {
                    i = R.id.btnRedrawWrong;
                    MaterialButton btnRedrawWrong = (MaterialButton) ViewBindingUtils.findChildViewById(view,
                            R.id.btnRedrawWrong);
                    if (btnRedrawWrong != null) {
                        i = R.id.ivResult;
                        ImageView ivResult = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivResult);
                        if (ivResult != null) {
                            i = R.id.rcRedraw;
                            RecognizedView rcRedraw = (RecognizedView) ViewBindingUtils.findChildViewById(view,
                                    R.id.rcRedraw);
                            if (rcRedraw != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    return new FragmentCharacterResultBinding((ConstraintLayout) view, brnRedraw, btnNext,
                                            btnRedrawWrong, ivResult, rcRedraw, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupDialog(AlertDialog.Builder builder) {
        ResultClickListener resultClickListener = new ResultClickListener(this, 0);
        ((FragmentCharacterResultBinding) this.binding).brnRedraw.setOnClickListener(resultClickListener);
        resultClickListener = new ResultClickListener(this, 1);
        ((FragmentCharacterResultBinding) this.binding).btnNext.setOnClickListener(resultClickListener);
        resultClickListener = new ResultClickListener(this, 2);
        ((FragmentCharacterResultBinding) this.binding).btnRedrawWrong.setOnClickListener(resultClickListener);
        // A null character leaves rcRedraw blank.
        if (this.character != null) {
            ((FragmentCharacterResultBinding) this.binding).rcRedraw.drawCharacter(this.character);
        }
        // The branches depend on AnswerResult declaration order. Reordering that enum changes which
        // layout is shown.
        int ordinal = this.result.ordinal();
        FragmentCharacterResultBinding resultBinding;
        int titleRes;
        // Ordinal 0 shows the success layout, with redraw and next. Ordinal 1 shows only the retry
        // button and the wrong image.
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any other ordinal keeps the layout defaults, with no image and no title.
                return;
            }
            ((FragmentCharacterResultBinding) this.binding).brnRedraw.setVisibility(8);
            ((FragmentCharacterResultBinding) this.binding).btnNext.setVisibility(8);
            ((FragmentCharacterResultBinding) this.binding).btnRedrawWrong.setVisibility(0);
            ((FragmentCharacterResultBinding) this.binding).ivResult.setImageResource(R.drawable.wrong);
            resultBinding = (FragmentCharacterResultBinding) this.binding;
            titleRes = R.string.try_again;
        } else {
            ((FragmentCharacterResultBinding) this.binding).brnRedraw.setVisibility(0);
            ((FragmentCharacterResultBinding) this.binding).btnNext.setVisibility(0);
            ((FragmentCharacterResultBinding) this.binding).btnRedrawWrong.setVisibility(8);
            ((FragmentCharacterResultBinding) this.binding).ivResult.setImageResource(R.drawable.right);
            resultBinding = (FragmentCharacterResultBinding) this.binding;
            titleRes = R.string.congratulation;
        }
        String title = this.getString(titleRes);
        resultBinding.tvTitle.setText(title);
    }

    /**
     * Implemented by the caller. onRedraw clears the canvas, and onNext moves to the next
     * alphabet.
     */
    public interface ResultListener {
        void onRedraw();

        void onNext();
    }
}
