package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.internal.api.AdComponentFrameLayout;

/**
 * Stand-in for Facebook Audience Network's NativeAdLayout: the container a native ad is shown in.
 */
public class NativeAdLayout extends AdComponentFrameLayout {
    public NativeAdLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
