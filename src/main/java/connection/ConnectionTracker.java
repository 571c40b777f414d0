/*
 * Binds to a service only after checking that the target package is not in the stopped state; if
 * it is, the code logs a warning and returns false instead of binding. A lazily created shared
 * instance is also available, holding four lists that all start as the same empty list.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import j3.c;

import java.util.Collections;
import java.util.List;

public final class ConnectionTracker {
    public volatile static ConnectionTracker instance = null;

    public static final Object lock = new Object();

    public final List<String> pendingServices;

    public final List<String> boundServices;

    public final List<String> connectedServices;

    public final List<String> activeServices;

    public ConnectionTracker() {
        // Collections.emptyList() returns one shared list that cannot be modified, so none of
        // these four fields can be added to.
        List<String> list = Collections.emptyList();
        this.pendingServices = list;
        this.boundServices = list;
        this.connectedServices = list;
        this.activeServices = list;
    }

    /**
     * Binds through Context.bindService unless the intent's explicit component belongs to a
     * package whose flags mark it stopped. An intent without a component, or a package the lookup
     * cannot find, skips the check and binds normally.
     */
    public static boolean bindIfNotStopped(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        ComponentName component = intent.getComponent();
        boolean stopped = false;
        if (component != null) {
            String packageName = component.getPackageName();
            // The result is ignored; the stopped check applies to every package.
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED.
                if ((c.a(context).a(0, packageName).flags & 2097152) != 0) {
                    stopped = true;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        // The result is whatever bindService reports.
        return context.bindService(intent, serviceConnection, flags);
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Dereferencing context makes a null context fail here with NullPointerException, before
        // the intent is read.
        context.getClass();
        return bindIfNotStopped(context, intent, serviceConnection, flags);
    }

    public static ConnectionTracker getInstance() {
        // Double-checked locking on the volatile field: the shared lock is taken only while no
        // instance exists, and the inner test stops two racing callers from creating two
        // instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }
}
