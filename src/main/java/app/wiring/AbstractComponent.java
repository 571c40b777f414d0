package app.wiring;

import charactercanvas.CharacterCanvasActivityInjector;
import characterlist.ActivityInjector;
import home.HomeActivityInjector;
import levellist.LevelListActivityInjector;
import practicecharactercanvas.PracticeCharacterCanvasActivityInjector;
import splash.SplashActivityInjector;
import test.TestActivityInjector;

/**
 * One component type carries all seven activity injector interfaces, so a single implementation,
 * ActivityComponentImpl, injects every screen.
 */
public abstract class AbstractComponent
        implements CharacterCanvasActivityInjector,
        ActivityInjector,
        HomeActivityInjector,
        LevelListActivityInjector,
        PracticeCharacterCanvasActivityInjector,
        SplashActivityInjector,
        TestActivityInjector,
        d8.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        g8.a_2 {
}
