package app.wiring;

/**
 * SingletonComponentImpl extends this; it is the root that owns every provider.
 */
public abstract class ActivityRetainedComponentBase
        implements ApplicationInjector, a8.a_2.a_3, dagger.hilt.android.internal.managers.c.a_2, g8.a_2 {
}
