package coroutine;

import android.content.Context;

import app.init.CoroutineScopeLauncher;

/**
 * The app's CoroutineScopeLauncher, as the dependency graph provides it to the home screen.
 */
public final class AppCoroutineScopeLauncher extends CoroutineScopeLauncher {
    public AppCoroutineScopeLauncher(Context context) {
    }
}
