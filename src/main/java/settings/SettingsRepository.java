package settings;

import app.analytics.AnalyticBridge;

/**
 * The app's letter reporter, as the dependency graph provides it.
 */
public interface SettingsRepository extends AnalyticBridge {
}
