package progress;

import app.crashlytics.CrashlyticBridge;

/**
 * The app's error reporter, as the dependency graph provides it.
 */
public interface ProgressSource extends CrashlyticBridge {
}
