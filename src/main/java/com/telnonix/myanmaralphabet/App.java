/*
 * Application entry point that runs the base application setup and then initializes the Audience
 * Network ads SDK, so that later screens can load ads.
 */
package com.telnonix.myanmaralphabet;

import com.facebook.ads.AudienceNetworkAds;

import app.wiring.HiltBaseApplication;

public final class App extends HiltBaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
