/*
 * Builds fragment components as FragmentInjector instances bound to the singleton component given
 * at construction. The fragment passed to fragment() is ignored, so each build() returns a fresh
 * injector that depends only on that component.
 */
package app.wiring;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment's component, which injects the dialogs.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentInjector(singletonComponent);
    }
}
