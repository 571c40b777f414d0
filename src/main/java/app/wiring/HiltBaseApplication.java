/*
 * Application base that owns a Hilt component manager and injects itself once. The manager builds
 * the singleton component from the supplier on first request, wrapping this application as its
 * context module. onCreate injects before calling super.onCreate().
 */
package app.wiring;

import android.app.Application;


import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {


    // Component manager
    public final ApplicationComponentManager componentManager =

        new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                // Runs only when the manager first needs the component, not at field
                // initialization.
                return new SingletonComponentImpl(new ApplicationContextModule(HiltBaseApplication.this));
            }
        });

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a second onCreate call from injecting again.
        if(!this.injected) {
            this.injected = true;
            ApplicationInjector component = (ApplicationInjector) this.generatedComponent();
            component.injectApplication();
        }

        super.onCreate();
    }


}
