/*
 * Inflates the native ad card and finds its views by id once, so an ad listener can fill the
 * title, body, labels, call-to-action button and both media views. inflate is the only way in,
 * since the constructor is private; it returns the card unattached, and getRoot gives the card's
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.MediaView;
import com.telnonix.myanmaralphabet.R;

import ui.ViewBinding;

/**
 * The views of native_ad_view, the card a native ad is shown in.
 */
public final class NativeAdViewBinding implements ViewBinding {
    /**
     * Root of the card; it is the view the caller adds to its container.
     */
    public final ConstraintLayout rootView;
    /**
     * Plain container, so the ad network's choices view can be added into it.
     */
    public final ViewGroup adChoicesContainer;
    public final TextView nativeAdTitle;
    public final TextView nativeAdBody;
    public final TextView nativeAdSocialContext;
    public final TextView nativeAdSponsoredLabel;
    public final Button nativeAdCallToAction;
    public final MediaView nativeAdMedia;
    public final MediaView nativeAdIcon;

    /**
     * The inflated root is cast to ConstraintLayout, so the layout's top element must be one or
     * the cast throws. findViewById returns null for an id the layout lacks, and that null is
     * stored as is.
     */
    private NativeAdViewBinding(View view) {
        this.rootView = (ConstraintLayout) view;
        this.adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        this.nativeAdTitle = view.findViewById(R.id.native_ad_title);
        this.nativeAdBody = view.findViewById(R.id.native_ad_body);
        this.nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        this.nativeAdSponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
        this.nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
        this.nativeAdMedia = view.findViewById(R.id.native_ad_media);
        this.nativeAdIcon = view.findViewById(R.id.native_ad_icon);
    }

    /**
     * Inflates the card for the parent without attaching it; the caller adds it.
     */
    public static NativeAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only so its layout params apply to the new root.
        return new NativeAdViewBinding(inflater.inflate(R.layout.native_ad_view, parent, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
