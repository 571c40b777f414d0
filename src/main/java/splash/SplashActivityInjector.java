package splash;

import com.telnonix.myanmaralphabet.feature.splash.SplashActivity;

/**
 * Injects dependencies into a SplashActivity; called once per activity.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
