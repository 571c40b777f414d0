package app.crashlytics;

/**
 * Where the app reports the errors it catches.
 */
public interface CrashlyticBridge {
    void record(Throwable throwable);
}
