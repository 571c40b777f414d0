package app.wiring;

import android.content.Context;

import c9.y_2;

import com.google.android.gms.internal.measurement.x1_2;

import coroutines.DefaultDispatcherProvider;
import database.LocalDatabase;
import databaseimpl.LocalDatabaseImpl;
import dispatchers.DispatcherProvider;
import helper.ProgressProvider;
import progress.ProgressSource;
import progressdata.ProgressSourceImpl;
import session.SessionManager;
import settings.SettingsRepository;
import settingsdata.SettingsRepositoryImpl;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends ActivityRetainedComponentBase {
    public final j3.a_2 appModule;

    public final x1_2 dataModule;

    public final y_2 networkModule;

    public final SingletonComponentImpl selfComponent = this;

    public i8.a_2<Context> provideAppContextProvider;

    public i8.a_2<x7.c> provideSqlDriverProvider;

    public i8.a_2<LocalDatabase> provideLocalDatabaseProvider;

    public i8.a_2<SettingsRepository> provideSettingsProvider;

    public i8.a_2<SessionManager> provideSessionProvider;

    public i8.a_2<DispatcherProvider> provideDispatchersProvider;

    public i8.a_2<ProgressSource> provideProgressSourceProvider;

    public SingletonComponentImpl(j3.a_2 appModule, x1_2 dataModule, y_2 networkModule) {
        this.appModule = appModule;
        this.dataModule = dataModule;
        this.networkModule = networkModule;
        // No get runs during construction. Ids 3 and 6 read the context provider and id 5 reads
        // the driver provider at get time. So assignment order does not matter, but every field
        // must be set before first use.
        this.provideAppContextProvider =
                h8.a_2.a(
                        new SwitchingProvider<Context>(selfComponent, 0));
        this.provideSessionProvider =
                h8.a_2.a(
                        new SwitchingProvider<SessionManager>(selfComponent, 1));
        this.provideProgressSourceProvider =
                h8.a_2.a(
                        new SwitchingProvider<ProgressSource>(selfComponent, 2));
        this.provideSettingsProvider =
                h8.a_2.a(
                        new SwitchingProvider<SettingsRepository>(selfComponent, 3));
        this.provideDispatchersProvider =
                h8.a_2.a(
                        new SwitchingProvider<DispatcherProvider>(selfComponent, 4));
        this.provideSqlDriverProvider =
                h8.a_2.a(
                        new SwitchingProvider<x7.c>(selfComponent, 6));
        this.provideLocalDatabaseProvider =
                h8.a_2.a(
                        new SwitchingProvider<LocalDatabase>(selfComponent, 5));
    }

    /**
     * Each call builds a new ProgressProvider around the application context.
     */
    public static ProgressProvider createKeyHelper(SingletonComponentImpl singletonComponent) {
        return new ProgressProvider(singletonComponent.provideAppContextProvider.get());
    }

    @Override
    public final void injectApplication() {
    }

    @Override
    public final Set<Boolean> b() {
        // No Boolean entries are bound, so this always returns the immutable empty set.
        return Collections.<Boolean>emptySet();
    }

    @Override
    public final ActivityRetainedHolder c() {
        // This holder carries no retained or activity component.
        return new ActivityRetainedHolder(selfComponent);
    }

    // Builds the binding selected by id; the component wraps each one in h8.a_2.a.
    public static final class SwitchingProvider<T> implements i8.a_2<T> {
        public final SingletonComponentImpl singletonComponent;

        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // An id outside 0 to 6 throws AssertionError carrying that id.
            switch (id) {
                case 0: // application context
                {
                    Context context = j3.a_2.U(singletonComponent.dataModule.d);
                    // A null from dataModule.d fails here instead of later in SettingsRepository
                    // or the driver.
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    // The application context lives as long as the process, so singletons holding
                    // it outlive no Activity.
                    Context applicationContext = context.getApplicationContext();
                    return (T) applicationContext;
                }
                case 1: // SessionManager
                    return (T) new SessionManager();
                case 2: // ProgressSource
                    return (T) new ProgressSourceImpl();
                case 3: // SettingsRepository
                {
                    Context context = singletonComponent.provideAppContextProvider.get();
                    return (T) new SettingsRepositoryImpl(context);
                }
                case 4: // DispatcherProvider
                    return (T) new DefaultDispatcherProvider();
                case 5: // LocalDatabase
                {
                    // The database reads the driver through its provider, so it and any other user
                    // get whatever that provider returns.
                    x7.c sqlDriver = singletonComponent.provideSqlDriverProvider.get();
                    u8.n.a(LocalDatabase.class);
                    return (T) new LocalDatabaseImpl(sqlDriver);
                }
                case 6: // x7.c
                {
                    Context context = singletonComponent.provideAppContextProvider.get();
                    u8.n.a(LocalDatabase.class);
                    w7.e_2.a_2 callback = new w7.e_2.a_2();
                    a1.c openHelper = new a1.c(context, "myanmaralphabet.db", callback, false, false);
                    return (T) new w7.e_2(openHelper, null, 20);
                }
                default:throw new AssertionError(id);
            }
        }
    }
}
