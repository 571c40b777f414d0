/*
 * Component that hands out activity component builders tied to itself and the singleton component.
 * It also exposes one retained lifecycle per instance, created lazily on first request and cached
 * by DoubleCheck.
 */
package app.wiring;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl extends ServiceComponentBase {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl selfComponent = this;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // lifecycleProvider is typed Provider<ActivityRetainedLifecycle>, so each
        // RetainedLifecycleImpl built below must be one. Otherwise the unchecked cast fails only
        // in the caller.
        this.lifecycleProvider =
                DoubleCheck.provider(
                        new ProvidedInstance<>());
    }

    @Override
    public final ActivityComponentBuilderImpl activityComponentBuilder() {
        // Passing selfComponent means every activity component built here shares this instance,
        // and so shares its lifecycle and the view-model factory inputs.
        return new ActivityComponentBuilderImpl(singletonComponent, selfComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    public static final class ProvidedInstance<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Each call makes a new RetainedLifecycleImpl; the DoubleCheck wrapper in the
            // constructor limits this to one per component.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
