/*
 * Reacts to native ad events for the character list screen. When the ad the activity currently
 * holds finishes loading, it is populated into the screen. Any failure while populating goes to
 * the activity's crash reporter. Load errors are only logged, and the impression, click and media
 * callbacks do nothing.
 */
package characterlist;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;

import app.logging.Logger;

import app.crashlytics.CrashlyticBridge;

import kotlin.jvm.internal.Intrinsics;

public final class CharacterAdListener implements NativeAdListener {
  public final CharacterListActivity activity;


  @Override
  public final void onAdLoaded(Ad ad) {
    // An ad object other than the one the activity currently holds is ignored, so a late callback
    // for a replaced ad never populates the screen.
    boolean isAdLoaded =
        activity.nativeAd != null && Intrinsics.areEqual( activity.nativeAd,  ad);
    if (isAdLoaded) {
      // Read into a local so the null check and the populate call use the same reference.
      NativeAd nativeAd = activity.nativeAd;
      if (nativeAd != null) {
        try {
          // Populate the native ad.
          CharacterListActivity.populateNativeAd(activity, nativeAd);
        } catch (Throwable t) {
          CrashlyticBridge crashReporter = activity.crashlyticBridge;
          if (crashReporter != null) {
            crashReporter.record( t);
          } else {
            // If crashlyticBridge was never initialised this throws, and the populate error is replaced
            // by an uninitialised-property error.
            Intrinsics.throwUninitializedPropertyAccessException("crashlyticBridge");
          }
        }
      }
    }
  }

  /**
   * A null error logs null rather than throwing.
   */
  @Override public final void onError(Ad ad, AdError error) {
    // Native ad failed to load
    Logger.log(error != null ? error.getErrorMessage() : null);
  }

  @Override public final void onLoggingImpression(Ad ad) {}

  @Override public final void onAdClicked(Ad ad) {}

  @Override public final void onMediaDownloaded(Ad ad) {}

  public CharacterAdListener(CharacterListActivity activity) {
    this.activity = activity;
  }
}
