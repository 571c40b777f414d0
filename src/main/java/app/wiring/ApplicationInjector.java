package app.wiring;

/**
 * Injects the application; the singleton component implements it.
 */
public interface ApplicationInjector {
    void injectApplication();
}
