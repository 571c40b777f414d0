package levellist;

import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity;

/**
 * Injects dependencies into a LevelListActivity; called once per activity.
 */
public interface LevelListActivityInjector {
    void injectLevelListActivity(LevelListActivity activity);
}
