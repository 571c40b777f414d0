/*
 * Static logging entry point: log and logError forward to a single CompositeLogTree, which loops
 * over the trees array. logInfo and logWarning have no static forwarder here.
 */
package app.logging;

public final class Logger {
    /**
     * Volatile, so an array assigned on one thread is seen by logging calls made on other threads.
     */
    public static volatile LogTree[] trees;
    public static final CompositeLogTree forest;

    static {
        // Starts empty, so messages go nowhere until an array of trees is assigned.
        trees = new LogTree[0];
        forest = new CompositeLogTree();
    }

    public static void log(String message, Object... args) {
        forest.log(message, args);
    }

    public static void logError(Throwable e) {
        forest.logError(e);
    }

    /**
     * Base type for log outputs; each subclass must implement all four methods.
     */
    public abstract static class LogTree {
        public LogTree() {
        }

        public abstract void log(String message, Object... args);
        public abstract void logError(Throwable exceptionObject);
        public abstract void logInfo(String message, Object... args);
        public abstract void logWarning(Throwable e);
    }
}
