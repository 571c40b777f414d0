package home;

import com.telnonix.myanmaralphabet.feature.home.HomeActivity;

/**
 * Injects dependencies into a HomeActivity; called once per activity.
 */
public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity activity);
}
