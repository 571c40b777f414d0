/*
 * Bundles many unrelated behaviours behind one class: two untyped slots, first and second, hold
 * whatever a constructor stores, and kind selects the branch taken in zza, l and toString. Each
 * other method casts the slots to the types it expects, so it only works on an instance built for
 * it; on another it fails with ClassCastException. The behaviours are: handling the response to a
 * bundle upload, a lock-guarded map of entries keyed by id, cached content-provider lookups with
 * prefix bulk loading, reflective creation of objects from type tokens, a file lock shared across
 * processes, and chaining futures so they run one after another. State is shared only through the
 * slots and the static fields of the classes they reach.
 */
package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.google.android.gms.internal.clearcut.h4_2;
import com.google.android.gms.internal.clearcut.v_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.a7_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.a8_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.cb;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ch;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d7_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.de;
import com.google.android.gms.internal.mlkit_vision_digital_ink.dw;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ft;
import com.google.android.gms.internal.mlkit_vision_digital_ink.fw;
import com.google.android.gms.internal.mlkit_vision_digital_ink.fy;
import com.google.android.gms.internal.mlkit_vision_digital_ink.gg;
import com.google.android.gms.internal.mlkit_vision_digital_ink.hg;
import com.google.android.gms.internal.mlkit_vision_digital_ink.hp;
import com.google.android.gms.internal.mlkit_vision_digital_ink.iw;
import com.google.android.gms.internal.mlkit_vision_digital_ink.k7_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.k8_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kf;
import com.google.android.gms.internal.mlkit_vision_digital_ink.l7_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.lo;
import com.google.android.gms.internal.mlkit_vision_digital_ink.mf;
import com.google.android.gms.internal.mlkit_vision_digital_ink.mg;
import com.google.android.gms.internal.mlkit_vision_digital_ink.mn;
import com.google.android.gms.internal.mlkit_vision_digital_ink.nv;
import com.google.android.gms.internal.mlkit_vision_digital_ink.nw;
import com.google.android.gms.internal.mlkit_vision_digital_ink.p7_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.pn;
import com.google.android.gms.internal.mlkit_vision_digital_ink.qd;
import com.google.android.gms.internal.mlkit_vision_digital_ink.qu;
import com.google.android.gms.internal.mlkit_vision_digital_ink.rx;
import com.google.android.gms.internal.mlkit_vision_digital_ink.s6_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.sx;
import com.google.android.gms.internal.mlkit_vision_digital_ink.tr;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ur;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vc;
import com.google.android.gms.internal.mlkit_vision_digital_ink.w6_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.xc;
import com.google.android.gms.internal.mlkit_vision_digital_ink.xw;
import com.google.android.gms.internal.mlkit_vision_digital_ink.y6_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.y7_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.z6_2;
import com.google.mlkit.vision.digitalink.downloading.DigitalInkRecognitionFileDependencyManager;
import com.telnonix.myanmaralphabet.R;

import i5.h0_2;

import j1.t_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import s3.c6_2;
import s3.d3_2;
import s3.d6_2;
import s3.e4_2;
import s3.h3_2;
import s3.j3_2;
import s3.j6_2;
import s3.n3_2;
import s3.o_2;
import s3.r3_2;

/**
 * Every interface method shares the same two slots, so the constructor used decides which of them
 * can be called; for example, a kind 28 instance holds a FileChannel and FileLock and supports
 * only releaseLock.
 */
public final class MultiHandler implements u2.b_2.a_2, com.google.android.gms.internal.clearcut.i_2, de, w3.f_2, mn, j3_2 {
    /**
     * Holds the lock monitor for the entry-map methods, Resources, a TextView, a Constructor, a
     * Type, a FileChannel, a group name or an AtomicReference, depending on the constructor used.
     */
    public Object first;
    /**
     * The partner of first, such as the guarded map, a resource package name, a FileLock, a
     * creator helper, an upload service or a tracker; several kinds leave first null and use only
     * this slot.
     */
    public Object second;
    /**
     * Read only by zza, l and toString to pick a branch; other methods ignore it.
     */
    public int kind;

    /**
     * Picks slot contents by kind: 11 seeds the future chain used by chainFuture, 26 makes a
     * ConcurrentHashMap with first null, 21 and 22 put nv.d in second and leave first null, and
     * every other kind gets a monitor object and a LinkedHashMap for the entry-map methods.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        if (kind != 11) {
            if (kind == 26) {
                this.first = null;
                this.second = new ConcurrentHashMap();
                return;
            }
            if (kind != 21) {
                if (kind != 22) {
                    // The entry-map methods synchronize on this object rather than on the map, so
                    // every access to the LinkedHashMap below goes through the same monitor.
                    this.first = new Object();
                    this.second = new LinkedHashMap();
                    return;
                } else {
                    // first stays null until a caller sets the group name, which build requires
                    // before it will succeed.
                    this.second = nv.d;
                    return;
                }
            }
            this.second = nv.d;
            return;
        }
        // The chain starts from l7_2.e, so the first call to chainFuture has a previous link to
        // attach to.
        this.first = new AtomicReference(l7_2.e);
        this.second = new d7_2();
    }

    /**
     * Kind 20 keeps the application context together with a qu; any other kind keeps Resources and
     * the package that owns a known string resource, for getStringResource.
     */
    public MultiHandler(Context context, int i) {
        this.kind = i;
        if (i != 20) {
            j3.a_2.C(context);
            Resources resources = context.getResources();
            this.first = resources;
            // The package name is taken from an existing resource identifier, so later
            // getIdentifier calls search the same package that supplied the resources.
            this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
            return;
        }
        this.second = new qu();
        ch.N(context != null, "Context cannot be null");
        // getApplicationContext is stored instead of the passed context, so an Activity context
        // passed in is not the one kept.
        this.first = context.getApplicationContext();
    }

    public MultiHandler(Context context) {
        // Delegates with kind 20, which takes the application-context branch.
        this(context, 20);
    }

    /**
     * Kind 1 for getTextClassifier; second stays null, so the classifier comes from the system
     * service.
     */
    public MultiHandler(TextView textView) {
        this.kind = 1;
        // getClass is called only to throw NullPointerException at once when textView is null.
        textView.getClass();
        this.first = textView;
    }

    /**
     * The argument order is swapped on purpose of the slots: obj goes to second and obj2 to first,
     * so new MultiHandler(this, ctor, 13) stores ctor in first and the factory in second.
     */
    public MultiHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Stores the arguments in their written order, unlike the three-argument constructor above;
     * acquireCrossProcessLock uses it to put the channel in first and the lock in second.
     */
    public MultiHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4 pairs the loader in first with the settings in second.
     */
    public MultiHandler(w1.d_2 imageLoader, e2.a_2 settings) {
        this.kind = 4;
        u8.h_2.g(imageLoader, "imageLoader");
        this.first = imageLoader;
        this.second = settings;
    }

    /**
     * Kind 12 backs constructorFor: first maps a Type or Class to a creator, and the object in
     * second is handed each declared constructor that is not accessible.
     */
    public MultiHandler(HashMap hashMap) {
        this.kind = 12;
        this.second = kf.a;
        this.first = hashMap;
    }

    /**
     * Kind 23 leaves first null, so cancelPendingCallbacks skips removing a callback until a
     * caller stores one there.
     */
    public MultiHandler(c6_2 tracker) {
        this.kind = 23;
        this.second = tracker;
    }

    /**
     * The set compares members by identity, so two objects that are equal but distinct are both
     * kept.
     */
    public MultiHandler(v0.l_2 database) {
        this.kind = 2;
        u8.h_2.f(database, "database");
        this.first = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        u8.h_2.e(set, "newSetFromMap(IdentityHashMap())");
        this.second = set;
    }

    // Handles the network response of a bundle upload.
    @Override
    public final void a(String url, int status, Throwable error, byte[] body, Map headers) {
        j6_2 service = (j6_2) this.second;
        service.Q();
        service.L();
        try {
            // A null body becomes an empty array so body.length can be logged; a 204 with no body
            // logs size 0.
            if (body == null) {
                body = new byte[0];
            }
            // The pending row ids are taken and v is cleared before any work, so a later response
            // cannot process the same list again.
            ArrayList pendingRowIds = service.v;
            service.v = null;
            e4_2 owner = service.j;
            // Both conditions must hold; a 200 that still carries a Throwable goes to the failure
            // branch.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    n3_2 prefs = owner.h;
                    e4_2.c(prefs);
                    r3_2 lastSuccess = prefs.e;
                    owner.n.getClass();
                    lastSuccess.b(System.currentTimeMillis());
                    n3_2 prefs2 = owner.h;
                    e4_2.c(prefs2);
                    // The same timestamp that the failure branch sets to the current time is reset
                    // to 0 after a success.
                    prefs2.f.b(0L);
                    service.v();
                    d3_2 logger = owner.i;
                    e4_2.m(logger);
                    logger.n.b(status, body.length, "Successful upload. Got network response. code, size");
                    // The delete loop runs after a call to Y() on the object from I(); r() follows
                    // the loop, and c0() runs in finally even when a delete error escapes.
                    service.I().Y();
                    try {
                        for (Long rowId : (ArrayList<Long>) pendingRowIds) {
                            try {
                                s3.c store = service.I();
                                long id = rowId;
                                store.c();
                                store.n();
                                SQLiteDatabase database = store.s();
                                String[] args = {String.valueOf(id)};
                                try {
                                    // Exactly one row must go; deleting 0 rows, for example a row
                                    // already removed, becomes an SQLiteException so it goes
                                    // through the same handling as a real database failure.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException deleteError) {
                                    store.l().f.c(deleteError, "Failed to delete a bundle in a queue table");
                                    // Rethrown after logging so the catch just below can decide
                                    // whether the failure is tolerated.
                                    throw deleteError;
                                }
                            } catch (SQLiteException deleteError) {
                                // A failed delete is ignored only when the row id is in w_3;
                                // otherwise it leaves the loop, skips r(), and ends in the catch
                                // that disables uploads.
                                ArrayList retriedRowIds = service.w_3;
                                if (retriedRowIds == null || !retriedRowIds.contains(rowId)) {
                                    throw deleteError;
                                }
                            }
                        }
                        service.I().r();
                    } finally {
                        service.I().c0();
                    }
                    // The tolerated-id list is cleared only after the whole loop succeeds.
                    service.w_3 = null;
                    h3_2 config = service.b;
                    j6_2.B(config);
                    // When config.t() and service.u() are both true, M() is called at once;
                    // otherwise x is set to -1 and v() runs.
                    if (config.t() && service.u()) {
                        service.M();
                    } else {
                        service.x = -1L;
                        service.v();
                    }
                    // Resetting m to 0 undoes the disable time that the database-error path
                    // records.
                    service.m = 0L;
                } catch (SQLiteException dbError) {
                    d3_2 logger = owner.i;
                    e4_2.m(logger);
                    logger.f.c(dbError, "Database error while trying to delete uploaded bundles");
                    owner.n.getClass();
                    // The disable time uses elapsedRealtime, not the wall clock used for the
                    // stored timestamps, so it is unaffected by clock changes.
                    service.m = SystemClock.elapsedRealtime();
                    d3_2 logger2 = owner.i;
                    e4_2.m(logger2);
                    logger2.n.c(service.m, "Disable upload, time");
                }
            } else {
                d3_2 logger = owner.i;
                n3_2 prefs = owner.h;
                e4_2.m(logger);
                logger.n.b(status, error, "Network upload failed. Will retry later. code, error");
                e4_2.c(prefs);
                r3_2 lastFailure = prefs.f;
                z4.a_2 clock = owner.n;
                clock.getClass();
                lastFailure.b(System.currentTimeMillis());
                // Only 503 and 429 also stamp the third timestamp; for example, a 500 updates the
                // failure time alone.
                if (status == 503 || status == 429) {
                    r3_2 lastServerError = prefs.g;
                    clock.getClass();
                    lastServerError.b(System.currentTimeMillis());
                }
                // The ids taken from v are passed back to I().I, so the rows stay available for a
                // later attempt.
                service.I().I(pendingRowIds);
                service.v();
            }
        } finally {
            // Runs whether the upload succeeded, failed or threw, so r is never left true after a
            // response.
            service.r = false;
            service.w();
        }
    }

    /**
     * Reads under the same monitor as the mutating methods, so the answer reflects a consistent
     * map.
     */
    public final boolean hasEntry(r1.l_2 id) {
        boolean containsKey;
        synchronized (this.first) {
            containsKey = ((Map) this.second).containsKey(id);
        }
        return containsKey;
    }

    /**
     * Returns null when no entry exists for id.
     */
    public final t_2 removeEntry(r1.l_2 id) {
        t_2 entry;
        u8.h_2.f(id, "id");
        synchronized (this.first) {
            entry = (t_2) ((Map) this.second).remove(id);
        }
        return entry;
    }

    /**
     * The lookup and insert happen under one lock, so concurrent callers with the same id get the
     * same t_2 instance; only non-null values are stored, so a null from get always means the id
     * is absent.
     */
    public final t_2 getOrCreateEntry(r1.l_2 id) {
        t_2 entry;
        synchronized (this.first) {
            Map map = (Map) this.second;
            Object obj = map.get(id);
            if (obj == null) {
                obj = new t_2(id);
                map.put(id, obj);
            }
            entry = (t_2) obj;
        }
        return entry;
    }

    /**
     * Matches are collected first and removed in a second pass, because removing from the map
     * while iterating its entrySet would throw ConcurrentModificationException.
     */
    public final List removeByWorkSpecId(String workSpecId) {
        List removed;
        u8.h_2.f(workSpecId, "workSpecId");
        synchronized (this.first) {
            Map map = (Map) this.second;
            LinkedHashMap matches = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Matching compares the key's a field with workSpecId, so several ids sharing one
                // workSpecId are all removed together.
                if (u8.h_2.a(((r1.l_2) entry.getKey()).a, workSpecId)) {
                    matches.put(entry.getKey(), entry.getValue());
                }
            }
            for (Object key : matches.keySet()) {
                ((Map) this.second).remove((r1.l_2) key);
            }
            // The matched values, in the backing map's insertion order, are handed to Y0 to form
            // the result; no matches gives Y0 an empty collection.
            removed = k8.i_2.Y0((Iterable) matches.values());
        }
        return removed;
    }

    /**
     * Completes the task source in first with the exception when one is given, and otherwise with
     * the result held in second.
     */
    public final void completeTask(Exception exc) {
        w3.h_2 taskSource = (w3.h_2) this.first;
        h0_2 result = (h0_2) this.second;
        l5.a_2 sharedInstance = s5.a_2.b;
        if (exc != null) {
            taskSource.b(exc);
        } else {
            taskSource.c(result);
        }
    }

    @Override
    public final Object zza() {
        int i = this.kind;
        Object obj = this.second;
        String str = null;
        switch (i) {
            case 13:
                try {
                    // Passing null as the argument array calls the no-argument constructor.
                    return ((Constructor) this.first).newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + ((Constructor) this.first) + " with no args", e);
                } catch (InvocationTargetException e2) {
                    // The target exception becomes the cause instead of the reflective wrapper, so
                    // callers see the constructor's own failure.
                    throw new RuntimeException("Failed to invoke " + ((Constructor) this.first) + " with no args", e2.getTargetException());
                } catch (IllegalAccessException e3) {
                    throw new AssertionError(e3);
                }
            case 14:
                Type type = (Type) this.first;
                // EnumSet.noneOf needs the element class; for EnumSet<Color>, the argument
                // Color.class yields an empty EnumSet, while a raw EnumSet or a type-variable
                // argument throws xc.
                if (!(type instanceof ParameterizedType)) {
                    throw new xc("Invalid EnumSet type: " + ((Type) this.first).toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new xc("Invalid EnumSet type: " + ((Type) this.first).toString());
            case 18:
                tr provider = (tr) this.first;
                Context context = (Context) ((mn) obj).zza();
                dw optionalModel = provider.d;
                // When the dw from provider.d reports a() true, builds lo from the context
                // supplied by second and b(); otherwise returns a new ur.
                return optionalModel.a() ? new lo(context, (pn) optionalModel.b()) : new ur();
            case 9: {
                r1_2 source = (r1_2) this.first;
                String key = (String) obj;
                ContentResolver contentResolver = source.a.getContentResolver();
                Uri uri = m1_2.a;
                Object version;
                // Serve from the cache, or bulk-load all values sharing a known prefix.
                synchronized (m1_2.class) {
                    // The first call creates the cache, a new version token and the loaded flag,
                    // and registers an observer on URI a and its descendants; when e has been set
                    // true, the next call clears every map and replaces the token instead.
                    if (m1_2.f == null) {
                        m1_2.e.set(false);
                        m1_2.f = new HashMap();
                        m1_2.k = new Object();
                        m1_2.l = false;
                        contentResolver.registerContentObserver(m1_2.a, true, new h4_2(1));
                    } else if (m1_2.e.getAndSet(false)) {
                        m1_2.f.clear();
                        m1_2.g.clear();
                        m1_2.h.clear();
                        m1_2.i.clear();
                        m1_2.j.clear();
                        m1_2.k = new Object();
                        m1_2.l = false;
                    }
                    // The token is captured under the lock; results from the single-key query
                    // below are cached only if the token is unchanged, so a value read before a
                    // reset never enters the fresh cache.
                    version = m1_2.k;
                    // A cached null is also returned from here, so a key known to be missing is
                    // not queried again.
                    if (m1_2.f.containsKey(key)) {
                        return m1_2.f.get(key);
                    }
                    for (String prefix : m1_2.m) {
                        // A key starting with any prefix in m triggers one bulk query of URI b for
                        // all prefixes; for example, with prefix "foo:" the key "foo:bar" loads
                        // every "foo:" value at once.
                        if (key.startsWith(prefix)) {
                            // After a bulk load, a prefixed key missing from a non-empty cache
                            // returns null without querying; an empty cache allows another bulk
                            // query.
                            if (m1_2.l && !m1_2.f.isEmpty()) {
                                return null;
                            }
                            String[] prefixes = m1_2.m;
                            HashMap cache = m1_2.f;
                            // The bulk query runs while holding the class lock, so other lookups
                            // wait for it to finish.
                            Cursor query = contentResolver.query(m1_2.b, null, null, prefixes, null);
                            TreeMap values = new TreeMap();
                            if (query != null) {
                                try {
                                    while (query.moveToNext()) {
                                        values.put(query.getString(0), query.getString(1));
                                    }
                                } finally {
                                    query.close();
                                }
                            }
                            cache.putAll(values);
                            m1_2.l = true;
                            if (m1_2.f.containsKey(key)) {
                                return m1_2.f.get(key);
                            }
                            return null;
                        }
                    }
                }
                // Keys without a known prefix are queried one at a time outside the lock, with the
                // key as the selection argument and column 1 as the value.
                Cursor query2 = contentResolver.query(m1_2.a, null, null, new String[]{key}, null);
                if (query2 == null) {
                    return null;
                }
                try {
                    if (query2.moveToFirst()) {
                        String string = query2.getString(1);
                        if (string != null && string.equals(null)) {
                            string = null;
                        }
                        synchronized (m1_2.class) {
                            if (version == m1_2.k) {
                                m1_2.f.put(key, string);
                            }
                        }
                        if (string != null) {
                            str = string;
                        }
                    } else {
                        synchronized (m1_2.class) {
                            if (version == m1_2.k) {
                                // No row caches null for the key, so later lookups return null
                                // from the cache.
                                m1_2.f.put(key, null);
                            }
                        }
                    }
                } finally {
                    query2.close();
                }
                return str;
            }
            default: {
                // Same algorithm as kind 9, on the static state of hp instead of m1_2, including
                // its own version token, prefix list and observer.
                ft source = (ft) this.first;
                String key = (String) obj;
                ContentResolver contentResolver2 = source.a.getContentResolver();
                Uri uri2 = hp.a;
                Object version;
                synchronized (hp.class) {
                    if (hp.f == null) {
                        hp.e.set(false);
                        hp.f = new HashMap();
                        hp.k = new Object();
                        hp.l = false;
                        contentResolver2.registerContentObserver(hp.a, true, new h4_2(3));
                    } else if (hp.e.getAndSet(false)) {
                        hp.f.clear();
                        hp.g.clear();
                        hp.h.clear();
                        hp.i.clear();
                        hp.j.clear();
                        hp.k = new Object();
                        hp.l = false;
                    }
                    version = hp.k;
                    if (hp.f.containsKey(key)) {
                        return hp.f.get(key);
                    }
                    for (String prefix : hp.m) {
                        if (key.startsWith(prefix)) {
                            if (hp.l && !hp.f.isEmpty()) {
                                return null;
                            }
                            String[] prefixes = hp.m;
                            HashMap cache = hp.f;
                            Cursor query3 = contentResolver2.query(hp.b, null, null, prefixes, null);
                            TreeMap values = new TreeMap();
                            if (query3 != null) {
                                try {
                                    while (query3.moveToNext()) {
                                        values.put(query3.getString(0), query3.getString(1));
                                    }
                                } finally {
                                    query3.close();
                                }
                            }
                            cache.putAll(values);
                            hp.l = true;
                            if (hp.f.containsKey(key)) {
                                return hp.f.get(key);
                            }
                            return null;
                        }
                    }
                }
                Cursor query4 = contentResolver2.query(hp.a, null, null, new String[]{key}, null);
                if (query4 == null) {
                    return null;
                }
                try {
                    if (query4.moveToFirst()) {
                        String string2 = query4.getString(1);
                        if (string2 != null && string2.equals(null)) {
                            string2 = null;
                        }
                        synchronized (hp.class) {
                            if (version == hp.k) {
                                hp.f.put(key, string2);
                            }
                        }
                        if (string2 != null) {
                            str = string2;
                        }
                    } else {
                        synchronized (hp.class) {
                            if (version == hp.k) {
                                hp.f.put(key, null);
                            }
                        }
                    }
                } finally {
                    query4.close();
                }
                return str;
            }
        }
    }

    @Override
    public final Object f() {
        com.google.android.gms.internal.clearcut.e_2 flag = (com.google.android.gms.internal.clearcut.e_2) this.first;
        com.google.android.gms.internal.clearcut.b_2 loader = (com.google.android.gms.internal.clearcut.b_2) this.second;
        loader.getClass();
        // When e_2.g() is true and the debug_disable_caching lookup returns true, a() is called
        // fresh each time and its result is not stored; otherwise the cached map in e is used.
        Map values = (com.google.android.gms.internal.clearcut.e_2.g() ? ((Boolean) com.google.android.gms.internal.clearcut.e_2.c(new com.google.android.gms.internal.clearcut.f_2("gms:phenotype:phenotype_flag:debug_disable_caching"))).booleanValue() : false) ? loader.a() : loader.e;
        if (values == null) {
            // Double-checked loading: e is read again under loader.d, so concurrent callers
            // trigger a() at most once; a null from a() leaves e null and later calls try again.
            synchronized (loader.d) {
                values = loader.e;
                if (values == null) {
                    HashMap loaded = loader.a();
                    values = loaded;
                    loader.e = loaded;
                }
            }
        }
        if (values == null) {
            values = Collections.emptyMap();
        }
        // Returns the value for the flag's key b, or null when the map lacks it.
        return (String) values.get(flag.b);
    }

    /**
     * Calls c() on the tracker, then removes the callback in first only when the j0 option is
     * enabled and first is non-null, and finally, when the v0 option is enabled, passes false to
     * k().w.a.
     */
    public final void cancelPendingCallbacks() {
        ((c6_2) this.second).c();
        if (((c6_2) this.second).a.g.q(null, o_2.j0) && ((d6_2) this.first) != null) {
            ((c6_2) this.second).c.removeCallbacks((d6_2) this.first);
        }
        if (((c6_2) this.second).a.g.q(null, o_2.v0)) {
            ((c6_2) this.second).k().w.a(false);
        }
    }

    public final String getStringResource(String str) {
        // getIdentifier returns 0 when no string resource of that name exists in the stored
        // package, which this method turns into null; for example, a missing name yields null
        // rather than an exception.
        int identifier = ((Resources) this.first).getIdentifier(str, "string", (String) this.second);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }

    @Override
    public final w3.g_2 l(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        switch (i) {
            // Builds a kind 22 instance as a builder, sets the group name resolved for the model,
            // and passes the xw it builds to the manager; a null group name throws
            // NullPointerException before build can report it.
            case 15: {
                hg manager = (hg) this.first;
                j6.b_2 model = (j6.b_2) obj2;
                Void ignoredResult = (Void) obj;
                manager.getClass();
                MultiHandler feature = new MultiHandler(22);
                String groupName = ((DigitalInkRecognitionFileDependencyManager) manager.e).a(model);
                if (groupName == null) {
                    throw new NullPointerException("Null groupName");
                }
                feature.first = groupName;
                xw request = feature.build();
                return ch.x(manager.a.b(request));
            }
            default: {
                hg manager = (hg) this.first;
                nw stopwatch = (nw) obj2;
                fy downloaded = (fy) obj;
                manager.getClass();
                Log.i("MddModelManager", "getDownloadedModels(): Started.");
                // A null result still produces an event, marked as a failure, together with the
                // elapsed milliseconds from the stopwatch.
                boolean succeeded = downloaded != null;
                long elapsedMillis = stopwatch.a(TimeUnit.MILLISECONDS);
                com.google.mlkit.vision.digitalink.downloading.a_2.a_3 logging = (com.google.mlkit.vision.digitalink.downloading.a_2.a_3) manager.f;
                cb eventType = cb.ON_DEVICE_DI_DOWNLOAD;
                com.google.mlkit.vision.digitalink.internal.a_2 logger = logging.a;
                com.google.mlkit.vision.digitalink.internal.a_2.a_3 event = logger.new a_3(eventType);
                event.a(succeeded ? k8_2.k_2.GET_DOWNLOADED_MODELS_SUCCESS : k8_2.k_2.GET_DOWNLOADED_MODELS_FAILURE);
                event.f(elapsedMillis);
                event.g();
                if (downloaded == null) {
                    Log.i("MddModelManager", "getDownloadedModels(): returned null");
                    // A null download set ends the chain here with a null value, without
                    // filtering.
                    return w3.j_2.c(null);
                }
                mg filter = mg.d;
                sx filtered;
                // An existing sx gets its filter combined with mg.d through iw over the same
                // collection, so filters stack in one level instead of wrapping one view inside
                // another.
                if ((Object) downloaded instanceof sx) {
                    sx existing = (sx) (Object) downloaded;
                    fw existingFilter = existing.e;
                    existingFilter.getClass();
                    iw combined = new iw(Arrays.asList(new fw[]{existingFilter, filter}));
                    Collection collection = existing.d;
                    filtered = new sx(collection, combined);
                } else {
                    filtered = new sx(downloaded, filter);
                }
                // Each filtered item is mapped through gg and copied into a new HashSet, so the
                // result no longer depends on the source collection and duplicates collapse.
                return w3.j_2.c(new HashSet(new rx(filtered, new gg(manager, 1))));
            }
        }
    }

    public final void createMarkerFile() {
        try {
            // createNewFile returns false when the marker already exists, and that result is
            // ignored; only an IOException is logged, naming the marker.
            getLockFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.first), e);
        }
    }

    public final File getLockFile() {
        // The name in first is resolved against the directory from second.d().
        return new File(((x1_2) this.second).d(), (String) this.first);
    }

    @Override
    public final Object c() {
        // Forwards the request in second to j0 on the runtime's c field.
        s2.j_2 runtime = (s2.j_2) this.first;
        p2.j_2 request = (p2.j_2) this.second;
        return runtime.c.j0(request);
    }

    /**
     * Serializes tasks: getAndSet swaps in a fresh signal, so each call links to the signal left
     * by the call before it; the new task is given to the previous link's d together with a
     * sequential executor built around the caller's executor.
     */
    public final p7_2 chainFuture(s6_2 task, Executor executor) {
        executor.getClass();
        a7_2 sequentialExecutor = new a7_2(executor, this);
        z6_2 callable = new z6_2(sequentialExecutor, (z6_2) task);
        y7_2 signal = new y7_2();
        p7_2 previous = (p7_2) ((AtomicReference) this.first).getAndSet(signal);
        a8_2 taskFuture = new a8_2(callable);
        previous.d(taskFuture, sequentialExecutor);
        boolean done = taskFuture.isDone();
        w6_2 directExecutor = w6_2.INSTANCE;
        com.google.android.gms.internal.mlkit_vision_digital_ink.j6_2 result;
        // A task already done is returned as is; otherwise a k7_2 wrapper is returned and attached
        // to the task.
        if (done) {
            result = taskFuture;
        } else {
            k7_2 wrapper = new k7_2(taskFuture);
            result = wrapper;
            taskFuture.d(wrapper, directExecutor);
        }
        // The same listener is attached to both the returned future and the task itself, with the
        // signal and the previous link it needs.
        y6_2 listener = new y6_2(taskFuture, signal, previous, result, sequentialExecutor);
        result.d(listener, directExecutor);
        taskFuture.d(listener, directExecutor);
        return result;
    }

    /**
     * Tries, in order: a creator registered for the exact type, one for the raw class, a
     * no-argument declared constructor, a default collection or map factory, and finally o.c. For
     * example, List<String> has no creator and an interface has no constructor, so it reaches the
     * Collection branch and gets v_2(6).
     */
    public final de constructorFor(mf typeToken) {
        Type type = typeToken.b;
        vc creator = (vc) ((Map) this.first).get(type);
        if (creator != null) {
            // The last argument, 0 here and 1 below, tells qd whether the creator matched the full
            // type or only the raw class.
            return new qd(creator, type, 0);
        }
        Map creators = (Map) this.first;
        Class rawType = typeToken.a;
        vc rawCreator = (vc) creators.get(rawType);
        if (rawCreator != null) {
            return new qd(rawCreator, type, 1);
        }
        de factory = null;
        MultiHandler defaultConstructor = null;
        try {
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                ((kf) this.second).a(declaredConstructor);
            }
            // The three-argument constructor puts the Constructor in first, which kind 13 in zza
            // invokes.
            defaultConstructor = new MultiHandler(this, declaredConstructor, 13);
        } catch (NoSuchMethodException e) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        if (Collection.class.isAssignableFrom(rawType)) {
            // Subtypes are tested before their supertypes: SortedSet before Set, and
            // ConcurrentNavigableMap before ConcurrentMap and SortedMap, since it extends both.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                factory = new v_2(4);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                factory = new MultiHandler(this, type, 14);
            } else if (Set.class.isAssignableFrom(rawType)) {
                factory = new v_2(5);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                factory = new v_2(7);
            } else {
                factory = new v_2(6);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                factory = new v_2(8);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                factory = new v_2(1);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                factory = new v_2(0);
            } else {
                // A raw Map, with no type arguments, counts as having String keys.
                boolean stringKeys = true;
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    keyType.getClass();
                    Type canonicalKeyType = ch.r(keyType);
                    Class keyClass = ch.V(canonicalKeyType);
                    canonicalKeyType.hashCode();
                    stringKeys = String.class.isAssignableFrom(keyClass);
                }
                // For example, Map<String, X> gets v_2(2) and Map<Integer, X> gets v_2(3).
                factory = stringKeys ? new v_2(2) : new v_2(3);
            }
        }
        if (factory != null) {
            return factory;
        }
        // Types matching no rule, such as a class without a no-argument constructor, fall back to
        // o.c built from this handler and the types.
        return new o.c(this, rawType, type);
    }

    public final TextClassifier getTextClassifier() {
        Object obj = this.second;
        // A classifier stored in second wins; otherwise the system TextClassificationManager
        // supplies one, and TextClassifier.NO_OP is the answer when that service is unavailable.
        if (((TextClassifier) obj) != null) {
            return (TextClassifier) obj;
        }
        Object systemService = ((TextView) this.first).getContext().getSystemService(TextClassificationManager.class);
        if (systemService != null) {
            return ((TextClassificationManager) systemService).getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }

    public final void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Locks generatefid.lock in the app files directory; channel.lock() blocks until an exclusive
     * lock is held. It returns a kind 28 handler for releaseLock, or null on IOException or Error,
     * so callers must check for null.
     */
    public static MultiHandler acquireCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new MultiHandler(28, channel, lock);
        } catch (IOException | Error e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup runs in reverse order of acquisition, and errors during it are ignored so
            // the original failure is the one logged.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Validates the builder state; a null group name throws IllegalStateException with the message
     * "Missing required properties: groupName".
     */
    public final xw build() {
        String groupName = (String) this.first;
        String missing = "";
        if (groupName == null) {
            missing = "".concat(" groupName");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing)
                    : new String("Missing required properties:"));
        }
        // second holds nv.d unless a caller replaced it after the kind 21 or 22 constructor.
        return new xw((String) this.first, (dw) this.second);
    }

    @Override
    public final String toString() {
        // Kind 12 prints its creator map; every other kind uses the default Object text.
        switch (this.kind) {
            case 12:
                return ((Map) this.first).toString();
            default:
                return super.toString();
        }
    }
}
