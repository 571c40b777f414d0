/*
 * Shows the outcome of one drawing attempt as a dialog. It inflates its layout, draws the
 * recognized character, and sets buttons, image and title from the answer result. The activity
 * sets listener, character and result before showing it. The three buttons get ResultClickListener
 * instances. Success shows the redraw and next buttons with the right image. A wrong answer shows
 * only the retry button with the wrong image.
 */
package com.telnonix.myanmaralphabet.feature.practicecharactercanvas;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ResultDialogFragment
extends BaseDialogFragment {
    public static final int DEFAULT_FLAG;
    /**
     * Set by the activity before show. It receives the redraw and next actions.
     */
    public ResultListener listener;
    /**
     * Drawn in rcRedraw when not null. A null character leaves that view undrawn.
     */
    public Character character;
    /**
     * Defaults to wrong, so a dialog shown without a result gets the try-again layout.
     */
    public AnswerResult result = AnswerResult.RESULT_WRONG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Inflates the result layout and checks each required view in turn. barrierBtn must exist but
     * is not kept in the binding. The first missing view's ID goes into the exception message.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.fragment_character_result, null, false);
        int missingId = R.id.barrierBtn;
        if (ViewBindingUtils.findChildViewById(view, R.id.barrierBtn) != null) {
            missingId = R.id.brnRedraw;
            MaterialButton brnRedraw = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.brnRedraw);
            if (brnRedraw != null) {
                missingId = R.id.btnNext;
                MaterialButton btnNext = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnNext);
                if (btnNext != null) {
                    missingId = R.id.btnRedrawWrong;
                    MaterialButton btnRedrawWrong = (MaterialButton) ViewBindingUtils.findChildViewById(view,
                            R.id.btnRedrawWrong);
                    if (btnRedrawWrong != null) {
                        missingId = R.id.ivResult;
                        ImageView ivResult = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.ivResult);
                        if (ivResult != null) {
                            missingId = R.id.rcRedraw;
                            RecognizedView rcRedraw = (RecognizedView) ViewBindingUtils.findChildViewById(view,
                                    R.id.rcRedraw);
                            if (rcRedraw != null) {
                                missingId = R.id.tvTitle;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupDialog(AlertDialog.Builder builder) {
        // Each button gets its own listener instance with a distinct index: 0 for brnRedraw, 1 for
        // btnNext, 2 for btnRedrawWrong.
        ResultClickListener resultClickListener = new ResultClickListener(this, 0);
        ((FragmentCharacterResultBinding) this.binding).brnRedraw.setOnClickListener(resultClickListener);
        resultClickListener = new ResultClickListener(this, 1);
        ((FragmentCharacterResultBinding) this.binding).btnNext.setOnClickListener(resultClickListener);
        resultClickListener = new ResultClickListener(this, 2);
        ((FragmentCharacterResultBinding) this.binding).btnRedrawWrong.setOnClickListener(resultClickListener);
        if (this.character != null) {
            ((FragmentCharacterResultBinding) this.binding).rcRedraw.drawCharacter(this.character);
        }
        FragmentCharacterResultBinding resultBinding;
        int titleRes;
        // Success shows the layout with redraw and next. A wrong answer shows only the retry
        // button and the wrong image.
        if (this.result != AnswerResult.RESULT_SUCCESS) {
            if (this.result != AnswerResult.RESULT_WRONG) {
                // Any other result keeps the layout defaults, with no image and no title.
                return;
            }
            ((FragmentCharacterResultBinding) this.binding).brnRedraw.setVisibility(View.GONE);
            ((FragmentCharacterResultBinding) this.binding).btnNext.setVisibility(View.GONE);
            ((FragmentCharacterResultBinding) this.binding).btnRedrawWrong.setVisibility(View.VISIBLE);
            ((FragmentCharacterResultBinding) this.binding).ivResult.setImageResource(R.drawable.wrong);
            resultBinding = (FragmentCharacterResultBinding) this.binding;
            titleRes = R.string.try_again;
        } else {
            ((FragmentCharacterResultBinding) this.binding).brnRedraw.setVisibility(View.VISIBLE);
            ((FragmentCharacterResultBinding) this.binding).btnNext.setVisibility(View.VISIBLE);
            ((FragmentCharacterResultBinding) this.binding).btnRedrawWrong.setVisibility(View.GONE);
            ((FragmentCharacterResultBinding) this.binding).ivResult.setImageResource(R.drawable.right);
            resultBinding = (FragmentCharacterResultBinding) this.binding;
            titleRes = R.string.congratulation;
        }
        // Only the success and wrong branches reach this point, each with its own title string
        // resource.
        String title = this.getString(titleRes);
        resultBinding.tvTitle.setText(title);
    }

    /**
     * Callbacks supplied by the showing activity. In the activity, onRedraw clears the canvas and
     * onNext moves to the next alphabet.
     */
    public interface ResultListener {
        void onRedraw();

        void onNext();
    }
}
