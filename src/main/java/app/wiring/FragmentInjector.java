/*
 * Fragment-level component that gives each injected dialog fragment a new ProgressProvider from
 * the singleton component.
 */
package app.wiring;

import dialog.BaseDialogFragment;

public final class FragmentInjector extends ViewModelComponentBase {

    public final SingletonComponentImpl singletonComponent;

    @Override
    public final void onDestroyed() {

    }

    @Override
    public final void injectFragment(BaseDialogFragment fragment) {
        fragment.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
    }

    public FragmentInjector(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
