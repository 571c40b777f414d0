/*
 * Compound view that inflates item_charcter_overview into itself and shows a label in its tvTextt
 * TextView. The label comes from the CharacterView styleable's text attribute and can later be
 * replaced with setText, which updates the field and the TextView together. The isDefault
 * attribute hides ivUnable. When inflation from XML finishes, the view registers itself as its own
 * click listener.
 */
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

public final class CharacterView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Null when the XML omits the text attribute; getLabel returns it as it is.
     */
    public String label;
    public View contentView;

    @Override
    public final void onClick(View view) {
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public CharacterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.label = "";
        // With attachToRoot true, inflate returns the root, so contentView is this view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_charcter_overview, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026ter_overview, this, true)");
        setContentView(inflate);
        // With defStyleAttr and defStyleRes both 0, values come only from the XML attributes and
        // the theme.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CharacterView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026terView, defStyleAttr, 0)");
        // getString gives null when the attribute is absent, and getText maps that to "".
        this.label = obtainStyledAttributes.getString(R.styleable.CharacterView_text);
        ((TextView) getContentView().findViewById(R.id.tvTextt)).setText(this.label);
        // isDefault takes ivUnable out of the layout.
        if (obtainStyledAttributes.getBoolean(R.styleable.CharacterView_isDefault, false)) {
            ((ImageView) getContentView().findViewById(R.id.ivUnable)).setVisibility(View.GONE);
        }
        // Returns the TypedArray to the system pool; this must follow the last read, because
        // reading a recycled array throws.
        obtainStyledAttributes.recycle();
    }

    public final View getContentView() {
        View view = this.contentView;
        if (view != null) {
            return view;
        }
        // Reached only if contentView is read before the constructor sets it.
        Intrinsics.throwUninitializedPropertyAccessException("contentView");
        throw null;
    }

    public final void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.contentView = view;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when this view is inflated from XML, so a CharacterView built
        // in code never gets this listener; setting it also makes the view clickable.
        getContentView().setOnClickListener(this);
    }

    public final String getText() {
        String str = this.label;
        return str == null ? "" : str;
    }

    /**
     * invalidate redraws and requestLayout remeasures, since a new label can change the text's
     * size.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.label = str;
        ((TextView) getContentView().findViewById(R.id.tvTextt)).setText(this.label);
        invalidate();
        requestLayout();
    }
}
