package com.telnonix.myanmaralphabet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnonix.myanmaralphabet.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Overview cell that inflates item_charcter_overview into itself and shows a label. It hides the
 * ivUnable icon when the boolean attribute is set.
 */
public final class CharacterView extends ConstraintLayout implements View.OnClickListener {
    public String label;
    public View vieww;

    @Override
    public final void onClick(View view) {
    }

    public final String getMText() {
        return this.label;
    }

    public final void setMText(String str) {
        this.label = str;
    }

    public CharacterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.label = "";
        // With attachToRoot true, inflate returns the root, so vieww is this view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_charcter_overview, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026ter_overview, this, true)");
        setVieww(inflate);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CharacterView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026terView, defStyleAttr, 0)");
        // Attribute index 1. getString gives null when the attribute is absent, and getText maps
        // that to "".
        this.label = obtainStyledAttributes.getString(1);
        ((TextView) getVieww().findViewById(R.id.tvTextt)).setText(this.label);
        // Attribute index 0. The value 8 is View.GONE, so true takes ivUnable out of the layout.
        if (obtainStyledAttributes.getBoolean(0, false)) {
            ((ImageView) getVieww().findViewById(R.id.ivUnable)).setVisibility(8);
        }
        // The TypedArray must be recycled once read and not touched afterwards.
        obtainStyledAttributes.recycle();
    }

    public final View getVieww() {
        View view = this.vieww;
        if (view != null) {
            return view;
        }
        // Reached only if vieww is read before the constructor sets it.
        Intrinsics.throwUninitializedPropertyAccessException("vieww");
        throw null;
    }

    public final void setVieww(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.vieww = view;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        getVieww().setOnClickListener(this);
    }

    public final String getText() {
        String str = this.label;
        return str == null ? "" : str;
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.label = str;
        ((TextView) getVieww().findViewById(R.id.tvTextt)).setText(this.label);
        // A new label may change the measured size, so a layout pass is requested as well as a
        // redraw.
        invalidate();
        requestLayout();
    }
}
