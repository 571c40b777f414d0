package app.wiring;

import android.app.Activity;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.SecondFragment;
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity;
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity;

import dialog.MessageDialogFragment;

/**
 * actionId 0 goes from SecondFragment to FirstFragment, 1 closes the dialog, 2 finishes
 * LevelListActivity, and any other value starts the splash loading again. The target must have the type its id
 * expects, or the cast fails.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int actionId;

    public final Object target;

    public NavigationClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(actionId) {
            case 0:
                // Navigate from the second fragment to the first one
                SecondFragment fragment = (SecondFragment)target;
                NavHostFragment.findNavController(fragment).navigate(R.id.action_SecondFragment_to_FirstFragment);
                return;
            case 1:
                MessageDialogFragment dialogFragment = (MessageDialogFragment)target;
                dialogFragment.dismiss();
                return;
            case 2:
                Activity activity = (LevelListActivity)target;
                activity.finish();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity)target;
                splashActivity.startLoading();
        }
    }
}
