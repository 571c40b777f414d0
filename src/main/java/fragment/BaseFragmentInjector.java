package fragment;

import dialog.BaseDialogFragment;

/**
 * Injects dependencies into a dialog; called once per dialog.
 */
public interface BaseFragmentInjector {
    void injectFragment(BaseDialogFragment fragment);
}
