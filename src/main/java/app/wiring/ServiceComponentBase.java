package app.wiring;

/**
 * ActivityRetainedComponentImpl extends this and supplies the factory and lifecycle accessors.
 */
public abstract class ServiceComponentBase
        implements z7.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c.c_2, g8.a_2 {
}
