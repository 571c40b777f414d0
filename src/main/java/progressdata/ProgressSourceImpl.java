package progressdata;

import app.logging.Logger;
import progress.ProgressSource;

/**
 * Reports errors through the app's Logger.
 */
public final class ProgressSourceImpl implements ProgressSource {
    @Override
    public void record(Throwable throwable) {
        Logger.logError(throwable);
    }
}
