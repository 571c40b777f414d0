package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's MediaView: an empty area where the ad's media would be.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
