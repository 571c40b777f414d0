package levellist;

import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;

/**
 * The character list screen as its view model sees it.
 */
public interface LevelListViewContract extends ViewModelHost {
}
