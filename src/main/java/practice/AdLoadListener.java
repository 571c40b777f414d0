/*
 * Receives native ad callbacks for the practice canvas. When the loaded ad is the one the activity
 * holds, it asks the activity to bind it into the ad card and reports any throw to the error
 * reporter; errors are logged, and the other callbacks do nothing.
 */
package practice;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity;

import app.logging.Logger;

/**
 * Fills the practice canvas's native ad card once its ad loads; load errors are logged.
 */
public final class AdLoadListener implements NativeAdListener {
    public final PracticeCharacterCanvasActivity activity;

    public AdLoadListener(PracticeCharacterCanvasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check drops callbacks for any ad that is no longer the activity's current
        // one, so an old ad never fills the card.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            try {
                PracticeCharacterCanvasActivity.bindNativeAd(activity, activity.nativeAd);
            } catch (Throwable t) {
                activity.crashlyticBridge.record(t);
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // A null error is passed to the logger as null rather than dereferenced.
        Logger.log(error != null ? error.getErrorMessage() : null);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
