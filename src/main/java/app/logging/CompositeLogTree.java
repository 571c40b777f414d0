/*
 * Fans each logging call out to whatever trees Logger.trees holds when the call starts; with the
 * initial empty array, every call does nothing.
 */
package app.logging;

/**
 * Forwards every call to all planted trees.
 */
public final class CompositeLogTree extends Logger.LogTree {
    @Override
    public final void log(String message, Object... args) {
        // The volatile array is read once when the loop begins, so an array swapped in during the
        // loop takes effect only on the next call.
        for (Logger.LogTree tree : Logger.trees) {
            tree.log(message, args);
        }
    }

    @Override
    public final void logError(Throwable exceptionObject) {
        for (Logger.LogTree tree : Logger.trees) {
            tree.logError(exceptionObject);
        }
    }

    @Override
    public final void logInfo(String message, Object... args) {
        for (Logger.LogTree tree : Logger.trees) {
            tree.logInfo(message, args);
        }
    }

    @Override
    public final void logWarning(Throwable e) {
        for (Logger.LogTree tree : Logger.trees) {
            tree.logWarning(e);
        }
    }

}
