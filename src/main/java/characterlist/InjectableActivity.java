/*
 * Base activity that lazily builds a Hilt activity component manager. It registers a callback that
 * injects the concrete screen as soon as a context is available. The manager is created once under
 * a lock, and view models are built through Hilt's activity factory wrapped around the default
 * one.
 */
package characterlist;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;
import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.ViewBinding;

public abstract class InjectableActivity<VB extends ViewBinding, V extends ViewModelHost, VM extends LevelListViewModelContract<V>> extends BaseActivity<VB, V, VM> implements GeneratedComponentManager {


  /**
   * Volatile so that the unlocked first check in generatedComponent sees a manager fully published
   * by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock ;


  /**
   * Starts false and is set by InjectableActivityCallback, which checks it so that injection runs
   * at most once per instance.
   */
  public boolean injected ;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two threads that both saw null from each building one.
    if (  this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }

      }
    }
    return this.componentManager.generatedComponent();
  }


  public InjectableActivity() {
    // generatedComponent synchronizes on this object, so it must be non-null before that method
    // can run; a null lock would throw.
    this.componentLock = new Object();
    this.injected = false;
    // Inject dependencies once the context is available.
    this.addOnContextAvailableListener(new InjectableActivityCallback(this));

  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is given the superclass's factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this,  super.getDefaultViewModelProviderFactory());
  }
}
