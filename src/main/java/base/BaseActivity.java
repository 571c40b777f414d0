/*
 * On create, shows the root of the binding that a subclass supplies and attaches the screen to the
 * subclass's view model. On destroy, detaches it before the platform teardown runs.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnonix.myanmaralphabet.app.viewmodel.LevelListViewModelContract;
import com.telnonix.myanmaralphabet.app.viewmodel.ViewModelHost;

import progress.ProgressProvider;
import ui.ViewBinding;

/**
 * Base of the screens: shows the binding's root and attaches the screen to its view model while it
 * lives.
 */
public abstract class BaseActivity<VB extends ViewBinding, V extends ViewModelHost, VM extends LevelListViewModelContract<V>>
        extends AppCompatActivity {
    public ProgressProvider progressProvider;

    public ProgressProvider getProgressProvider() {
        return progressProvider;
    }

    public abstract VB getBinding();

    public abstract VM getViewModel();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding is first needed here, right after super.onCreate, so a subclass must be able
        // to build its binding by this point.
        setContentView(getBinding().getRoot());
        // The cast is unchecked, so a subclass that does not implement V fails only later, when
        // the view model uses the view as a V.
        getViewModel().attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the view model, which can outlive the activity,
        // from reaching a destroyed screen.
        getViewModel().detachView();
        super.onDestroy();
    }
}
