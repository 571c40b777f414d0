/*
 * App-wide dependency root that builds the application context, session manager, progress source,
 * settings repository, dispatcher provider, SQL driver and local database on demand, each at most
 * once. Each binding is a SwitchingProvider keyed by an integer id and wrapped in
 * DoubleCheck.provider, so the first get() runs the matching case and later calls return the
 * cached result. Bindings that need another one fetch it through this component's cached fields.
 * That gives the chain local database, then SQL driver, then application context, then the context
 * module. The component also hands out the retained-component builder.
 */
package app.wiring;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.squareup.sqldelight.db.SqlDriver;

import coroutines.DefaultDispatcherProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import database.LocalDatabase;
import databaseimpl.LocalDatabaseImpl;
import app.dispatcher.DispatcherProvider;
import javax.inject.Provider;
import progress.ProgressProvider;
import progress.ProgressSource;
import progressdata.ProgressSourceImpl;
import session.SessionManager;
import settings.SettingsRepository;
import settingsdata.SettingsRepositoryImpl;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends ActivityRetainedComponentBase {
    /**
     * Source of the context for case 0; every context-based binding traces back to it.
     */
    public final ApplicationContextModule dataModule;

    public final SingletonComponentImpl selfComponent = this;

    public Provider<Context> provideAppContextProvider;

    public Provider<SqlDriver> provideSqlDriverProvider;

    public Provider<LocalDatabase> provideLocalDatabaseProvider;

    public Provider<SettingsRepository> provideSettingsProvider;

    public Provider<SessionManager> provideSessionProvider;

    public Provider<DispatcherProvider> provideDispatchersProvider;

    public Provider<ProgressSource> provideProgressSourceProvider;

    public SingletonComponentImpl(ApplicationContextModule dataModule) {
        this.dataModule = dataModule;
        // Creating the providers does no work. Nothing is built until a get() call, so the
        // constructor itself never touches the context or the database.
        this.provideAppContextProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<Context>(selfComponent, 0));
        this.provideSessionProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<SessionManager>(selfComponent, 1));
        this.provideProgressSourceProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<ProgressSource>(selfComponent, 2));
        this.provideSettingsProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<SettingsRepository>(selfComponent, 3));
        this.provideDispatchersProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<DispatcherProvider>(selfComponent, 4));
        // The SQL driver (id 6) is assigned before the database (id 5). Case 5 only reads
        // provideSqlDriverProvider when get() runs, after the constructor has set all seven
        // fields, so the assignment order does not affect lookups.
        this.provideSqlDriverProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<SqlDriver>(selfComponent, 6));
        this.provideLocalDatabaseProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<LocalDatabase>(selfComponent, 5));
    }

    /**
     * This value is not cached: each call returns a new ProgressProvider, though all of them share
     * the one cached application context.
     */
    public static ProgressProvider createProgressProvider(SingletonComponentImpl singletonComponent) {
        return new ProgressProvider(singletonComponent.provideAppContextProvider.get());
    }

    /**
     * Does nothing; no fields are set on the application.
     */
    @Override
    public final void injectApplication() {
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.<Boolean>emptySet();
    }

    /**
     * Each call returns a new holder wrapping this component, and each build() on it makes a new
     * retained component.
     */
    @Override
    public final ActivityRetainedHolder retainedComponentBuilder() {
        return new ActivityRetainedHolder(selfComponent);
    }

    // Builds the binding selected by id; the component wraps each one in DoubleCheck.provider.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;

        /**
         * Selects the case in get(). Ids 0 to 6 are handled, and any other id throws
         * AssertionError carrying the id.
         */
        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (id) {
                case 0: // application context
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.dataModule);
                    // A null context fails here instead of later in SettingsRepository
                    // or the driver.
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    // Only the application-level context is returned and then cached, so the
                    // singleton never holds an activity context.
                    Context applicationContext = context.getApplicationContext();
                    return (T) applicationContext;
                }
                case 1: // SessionManager
                    return (T) new SessionManager();
                case 2: // ProgressSource
                    return (T) new ProgressSourceImpl();
                case 3: // SettingsRepository
                {
                    // Going through the cached field means the repository and the SQL driver share
                    // the same context instance.
                    Context context = singletonComponent.provideAppContextProvider.get();
                    return (T) new SettingsRepositoryImpl(context);
                }
                case 4: // DispatcherProvider
                    return (T) new DefaultDispatcherProvider();
                case 5: // LocalDatabase
                {
                    // On first use, fetching the driver here runs case 6, which in turn runs case
                    // 0.
                    SqlDriver sqlDriver = singletonComponent.provideSqlDriverProvider.get();
                    return (T) new LocalDatabaseImpl(sqlDriver);
                }
                case 6: // SqlDriver
                {
                    Context context = singletonComponent.provideAppContextProvider.get();
                    AndroidSqliteDriver.Callback callback = new AndroidSqliteDriver.Callback(LocalDatabase.Companion.getSchema());
                    // The database file is named myanmaralphabet.db, and the callback applies the
                    // LocalDatabase schema to create or migrate it. The two false flags are the
                    // helper's useNoBackupDirectory and allowDataLossOnRecovery options.
                    FrameworkSQLiteOpenHelper openHelper = new FrameworkSQLiteOpenHelper(context, "myanmaralphabet.db", callback, false, false);
                    return (T) new AndroidSqliteDriver(openHelper);
                }
                // Reached only for ids outside 0 to 6, which the constructor never passes.
                default:throw new AssertionError(id);
            }
        }
    }
}
