package app.wiring;

import android.app.Application;

import com.telnonix.myanmaralphabet.App;

public abstract class HiltBaseApplication extends Application implements g8.b_2 {


    // Component manager
    public final dagger.hilt.android.internal.managers.d_2 componentManager =

        new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        });

    public boolean injected = false;

    @Override
    public final Object k() {
        return this.componentManager.k();
    }

    @Override
    public void onCreate() {
        // Injection runs once, before super.onCreate(), so fields are set before base startup code
        // runs. The flag stops a second call from injecting again.
        if(!this.injected) {
            this.injected = true;
            ApplicationComponent component = (ApplicationComponent) this.k();
            // The cast requires the concrete application subclass to be App.
            App app = (App) this;
            component.injectApp();
        }

        super.onCreate();
    }


}
