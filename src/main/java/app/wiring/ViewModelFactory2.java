/*
 * Builds each feature view model and hands them to Hilt's view-model lookup by fully qualified
 * class name. The constructor creates one ViewModelSupplier per view model, each tagged with an
 * integer id. getHiltViewModelMap pairs each class name with its supplier, and the supplier's
 * get() switches on that id to construct a new instance. Dispatchers, database, progress source,
 * settings and app context come from the app component's providers, while use cases and storage
 * wrappers are created fresh on every get(). Ids, map keys and switch cases must stay in step, or
 * a name would resolve to a view model of another type.
 */
package app.wiring;

import androidx.lifecycle.ViewModel;

import coroutine.AppCoroutineScopeLauncher;
import storage.AlphabetCompletedStorage;
import storage.TestCompletedStorage;
import app.alphabet.AlphabetListBuilder;
import app.alphabet.AlphabetListLoader;
import app.alphabet.AlphabetPresenceChecker;
import app.alphabet.NextAlphabetUseCase;
import app.alphabet.ProgressLevelUseCase;
import app.alphabet.SaveCompletedAlphabet;
import app.alphabet.SaveCompletedTest;

import com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel;
import com.telnonix.myanmaralphabet.feature.characterlist.CharacterListViewModel;
import com.telnonix.myanmaralphabet.feature.home.HomeViewModel;
import com.telnonix.myanmaralphabet.feature.levellist.LevelListViewModel;
import com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasViewModel;
import com.telnonix.myanmaralphabet.feature.splash.SplashViewModel;
import com.telnonix.myanmaralphabet.feature.test.TestViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory2 extends ViewComponentBase {

    /**
     * Each supplier receives this same object both as its own appComponent and through
     * factory.appComponent, so the two spellings in get() reach one component.
     */
    public final SingletonComponentImpl appComponent;

    public ViewModelSupplier<LevelListViewModel> levelListSupplier;
    public ViewModelSupplier<HomeViewModel> homeSupplier;
    public ViewModelSupplier<TestViewModel> testSupplier;
    public ViewModelSupplier<CharacterListViewModel> characterListSupplier;
    public ViewModelSupplier<SplashViewModel> splashSupplier;
    public ViewModelSupplier<CharacterCanvasViewModel> characterCanvasSupplier;
    public ViewModelSupplier<PracticeCharacterCanvasViewModel> practiceCharacterCanvasSupplier;

    public ViewModelFactory2(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        // Ids 0 to 6 follow the alphabetical order of the class names and match the cases in
        // get(); adding a view model needs a supplier, a map entry and a case with an unused id.
        this.characterCanvasSupplier = new ViewModelSupplier<CharacterCanvasViewModel>(this.appComponent, this, 0);
        this.characterListSupplier = new ViewModelSupplier<CharacterListViewModel>(this.appComponent, this, 1);
        this.homeSupplier = new ViewModelSupplier<HomeViewModel>(this.appComponent, this, 2);
        this.levelListSupplier = new ViewModelSupplier<LevelListViewModel>(this.appComponent, this, 3);
        this.practiceCharacterCanvasSupplier = new ViewModelSupplier<PracticeCharacterCanvasViewModel>(this.appComponent, this, 4);
        this.splashSupplier = new ViewModelSupplier<SplashViewModel>(this.appComponent, this, 5);
        this.testSupplier = new ViewModelSupplier<TestViewModel>(this.appComponent, this, 6);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 7 matches the seven entries put below.
        Map map = new HashMap<>(7);
        map.put("com.telnonix.myanmaralphabet.feature.charactercanvas.CharacterCanvasViewModel", this.characterCanvasSupplier);
        map.put("com.telnonix.myanmaralphabet.feature.characterlist.CharacterListViewModel", this.characterListSupplier);
        map.put("com.telnonix.myanmaralphabet.feature.home.HomeViewModel", this.homeSupplier);
        map.put("com.telnonix.myanmaralphabet.feature.levellist.LevelListViewModel", this.levelListSupplier);
        map.put("com.telnonix.myanmaralphabet.feature.practicecharactercanvas.PracticeCharacterCanvasViewModel", this.practiceCharacterCanvasSupplier);
        map.put("com.telnonix.myanmaralphabet.feature.splash.SplashViewModel", this.splashSupplier);
        map.put("com.telnonix.myanmaralphabet.feature.test.TestViewModel", this.testSupplier);
        // The map is never empty here, so the result is always an unmodifiable view that callers
        // cannot add to.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * Nothing is cached in the supplier; each get() returns a new view model with new use-case
     * objects.
     */
    public static final class ViewModelSupplier<T> implements Provider<T> {

        public final SingletonComponentImpl appComponent;
        public final ViewModelFactory2 factory;
        /**
         * Selects the case in get(); an id outside 0 to 6 reaches the AssertionError.
         */
        public final int id;

        public ViewModelSupplier(SingletonComponentImpl appComponent, ViewModelFactory2 factory, int id) {
            this.appComponent = appComponent;
            this.factory = factory;
            this.id = id;
        }

        @Override
        public final T get() {
            switch (this.id) {
                case 0:
                    // Each use case and the save action ask the dispatchers provider separately;
                    // the save action also wraps a new AlphabetCompletedStorage over the shared
                    // database.
                    return (T) new CharacterCanvasViewModel(new NextAlphabetUseCase(this.factory.appComponent.provideDispatchersProvider.get()), this.appComponent.provideProgressSourceProvider.get(), new SaveCompletedAlphabet(this.factory.appComponent.provideDispatchersProvider.get(), new AlphabetCompletedStorage(this.factory.appComponent.provideLocalDatabaseProvider.get())), new AlphabetPresenceChecker(this.factory.appComponent.provideDispatchersProvider.get()), this.appComponent.provideSettingsProvider.get());
                case 1:
                    // CharacterListViewModel and SplashViewModel take no constructor dependencies.
                    return (T) new CharacterListViewModel();
                case 2:
                    // The progress argument comes from the component's static
                    // createProgressProvider helper, not from one of its provider fields.
                    return (T) new HomeViewModel(new AppCoroutineScopeLauncher(this.factory.appComponent.provideAppContextProvider.get()), this.appComponent.provideProgressSourceProvider.get(), SingletonComponentImpl.createProgressProvider(this.appComponent), this.appComponent.provideSettingsProvider.get());
                case 3:
                    // The two AlphabetListLoader arguments differ only in storage. The first
                    // reads completed alphabets and the second reads completed tests, so swapping
                    // them swaps what the view model shows.
                    return (T) new LevelListViewModel(new AlphabetListLoader(this.factory.appComponent.provideDispatchersProvider.get(), new AlphabetCompletedStorage(this.factory.appComponent.provideLocalDatabaseProvider.get())), new AlphabetListLoader(this.factory.appComponent.provideDispatchersProvider.get(), new TestCompletedStorage(this.factory.appComponent.provideLocalDatabaseProvider.get())), this.appComponent.provideProgressSourceProvider.get(), new ProgressLevelUseCase(this.factory.appComponent.provideDispatchersProvider.get()));
                case 4:
                    // Gets the same progress source, presence checker and settings as case 0, but
                    // no next-alphabet or save use case.
                    return (T) new PracticeCharacterCanvasViewModel(this.appComponent.provideProgressSourceProvider.get(), new AlphabetPresenceChecker(this.factory.appComponent.provideDispatchersProvider.get()), this.appComponent.provideSettingsProvider.get());
                case 5:
                    return (T) new SplashViewModel();
                case 6:
                    // Unlike case 0, the save action here writes to TestCompletedStorage, and an
                    // AlphabetListBuilder is added.
                    return (T) new TestViewModel(this.appComponent.provideProgressSourceProvider.get(), new AlphabetPresenceChecker(this.factory.appComponent.provideDispatchersProvider.get()), new NextAlphabetUseCase(this.factory.appComponent.provideDispatchersProvider.get()), new SaveCompletedTest(this.factory.appComponent.provideDispatchersProvider.get(), new TestCompletedStorage(this.factory.appComponent.provideLocalDatabaseProvider.get())), new AlphabetListBuilder(this.factory.appComponent.provideDispatchersProvider.get()), this.appComponent.provideSettingsProvider.get());
            }

            // For example, a supplier built with id 7 would throw AssertionError(7) here instead
            // of returning null.
            throw new AssertionError(this.id);
        }
    }
}
