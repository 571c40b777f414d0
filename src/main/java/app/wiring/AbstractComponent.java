/*
 * Abstract activity-level component type with no members of its own. It gathers the seven feature
 * activity injector interfaces and Hilt's entry points for view-model factories and fragment
 * component builders under ActivityComponent, so ActivityComponentImpl, which extends it, supplies
 * all of their injection and builder methods.
 */
package app.wiring;

import charactercanvas.CharacterCanvasActivityInjector;
import characterlist.ActivityInjector;
import home.HomeActivityInjector;
import levellist.LevelListActivityInjector;
import practicecharactercanvas.PracticeCharacterCanvasActivityInjector;
import splash.SplashActivityInjector;
import test.TestActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractComponent
        implements CharacterCanvasActivityInjector,
        ActivityInjector,
        HomeActivityInjector,
        LevelListActivityInjector,
        PracticeCharacterCanvasActivityInjector,
        SplashActivityInjector,
        TestActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent, ActivityComponent {
}
