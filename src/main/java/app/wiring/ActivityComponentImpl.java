/*
 * Per-activity dependency component that keeps the singleton component and the retained component
 * it was built with, and uses them to fill fields on each feature activity and to hand out
 * fragment builders and the view-model factory. Each inject method writes a fresh ProgressProvider
 * plus some singleton-scoped bindings into the activity's public fields. Those bindings come from
 * DoubleCheck-cached providers, so every activity sees the same SessionManager, ProgressSource and
 * SettingsRepository for one singleton component. No caching happens here; it all lives in the
 * singleton component's providers.
 */
package app.wiring;

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasActivity;
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListActivity;
import com.telnonix.myanmaralphabet.feature.home.HomeActivity;
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity;
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasActivity;
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity;
import com.telnonix.myanmaralphabet.feature.test.TestActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActivityComponentImpl extends AbstractComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityComponentImpl selfComponent = this;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * A null singletonComponent is accepted here but makes every inject method and both builder
     * methods throw NullPointerException on first use.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;}

    @Override
    public final void inject(CharacterListActivity activity) {
        // createProgressProvider builds a new ProgressProvider on every call, so each activity
        // gets its own, while analyticBridge and crashlyticBridge receive the cached singleton
        // instances.
        activity.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
        activity.analyticBridge = singletonComponent.provideSettingsProvider.get();
        activity.crashlyticBridge = singletonComponent.provideProgressSourceProvider.get();
    }

    @Override
    public final void injectCharacterCanvasActivity(CharacterCanvasActivity activity) {
        activity.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
        // The crash bridge takes the progress provider here and in
        // PracticeCharacterCanvasActivity, so keep the two injections matched.
        activity.strokeManager = singletonComponent.provideSessionProvider.get();
        // crashlyticBridge receives the ProgressSource singleton, the same instance the
        // CharacterList, LevelList and PracticeCharacterCanvas activities get.
        activity.crashlyticBridge = singletonComponent.provideProgressSourceProvider.get();
    }

    @Override
    public final void injectTestActivity(TestActivity activity) {
        // TestActivity and SplashActivity get no bridge field, only the progress provider and the
        // shared SessionManager.
        activity.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
        activity.strokeManager = singletonComponent.provideSessionProvider.get();
    }

    @Override
    public final void injectSplashActivity(SplashActivity activity) {
        activity.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
        activity.strokeManager = singletonComponent.provideSessionProvider.get();
    }

    @Override
    public final void injectLevelListActivity(LevelListActivity activity) {
        activity.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
        activity.crashlyticBridge = singletonComponent.provideProgressSourceProvider.get();
    }

    @Override
    public final void injectPracticeCharacterCanvasActivity(PracticeCharacterCanvasActivity activity) {
        activity.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
        activity.strokeManager = singletonComponent.provideSessionProvider.get();
        activity.crashlyticBridge = singletonComponent.provideProgressSourceProvider.get();
    }

    @Override
    public final void injectHomeActivity(HomeActivity activity) {
        activity.progressProvider = SingletonComponentImpl.createProgressProvider(singletonComponent);
        // HomeActivity's analyticBridge comes from the settings provider, while LevelListActivity's
        // crashlyticBridge comes from the progress provider.
        activity.analyticBridge = singletonComponent.provideSettingsProvider.get();
    }

    /**
     * Returns a new builder on every call.
     */
    @Override
    public final FragmentComponentBuilderImpl fragmentComponentBuilder() {
        // The builder keeps only the singleton component.
        return new FragmentComponentBuilderImpl(singletonComponent);
    }

    // Class names of the view models that the factory may create.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The capacity of 7 matches the seven names added below. With seven entries the ternary
        // skips the empty and single-element branches and builds an unmodifiable HashSet, which
        // would also collapse any duplicate name.
        ArrayList<String> list = new ArrayList<>(7);
        list.add("com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel");
        list.add("com.telnonix.myanmaralphabet.feature.characterlist.CharacterListViewModel");
        list.add("com.telnonix.myanmaralphabet.feature.home.HomeViewModel");
        list.add("com.telnonix.myanmaralphabet.feature.levellist.LevelListViewModel");
        list.add("com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasViewModel");
        list.add("com.telnonix.myanmaralphabet.feature.splash.SplashViewModel");
        list.add("com.telnonix.myanmaralphabet.feature.test.TestViewModel");
        Set<String> set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        // A new set and a new ViewModelFactory are built on every call. The factory carries both
        // components, so each view-model component it builds receives the singleton and the
        // retained component.
        ViewModelFactory factory = new ViewModelFactory(singletonComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, factory);
    }
}
