package test;

import com.telnonix.myanmaralphabet.feature.test.TestActivity;

/**
 * Injects dependencies into a TestActivity; called once per activity.
 */
public interface TestActivityInjector {
    void injectTestActivity(TestActivity activity);
}
