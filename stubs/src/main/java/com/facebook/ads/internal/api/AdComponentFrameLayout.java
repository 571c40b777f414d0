package com.facebook.ads.internal.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's ad container base: a plain FrameLayout.
 */
public class AdComponentFrameLayout extends FrameLayout {
    public AdComponentFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
