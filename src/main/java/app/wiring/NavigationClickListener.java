package app.wiring;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.SecondFragment;
import com.telnonix.myanmaralphabet.feature.levellist.LevelListActivity;
import com.telnonix.myanmaralphabet.feature.splash.SplashActivity;

import dialog.MessageDialogFragment;

import java.util.ArrayDeque;

/**
 * actionId 0 goes from SecondFragment to FirstFragment, 1 closes the dialog, 2 finishes
 * LevelListActivity, and any other value advances the splash. The target must have the type its id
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
        int actionId = this.actionId;
        Object target = this.target;
        switch(actionId) {
            case 0:
                // Navigate from the second fragment back to the first one
                SecondFragment fragment = (SecondFragment)target;
                u8.h_2.f(fragment, "this$0");
                NavController controller = NavHostFragment.P(fragment);
                ArrayDeque backStack = controller.h;
                androidx.navigation.j_2 currentNode;
                // The current node is the top of the back stack, or the graph's node when the
                // stack is empty; having neither is an error.
                if (backStack.isEmpty()) {
                    currentNode = controller.d;
                } else {
                    currentNode = ((androidx.navigation.e_2) backStack.getLast()).d;
                }
                if (currentNode == null) {
                    throw new IllegalStateException("no current navigation node");
                }
                androidx.navigation.c navAction = currentNode.f();
                Bundle args = null;
                androidx.navigation.o_2 navOptions = null;
                int destinationId;
                // If the current node yields an action, its destination, options and default
                // arguments are used. Otherwise the action id itself serves as the destination id.
                if (navAction != null) {
                    navOptions = navAction.b;
                    Bundle defaultArgs = navAction.c;
                    destinationId = navAction.a;
                    if (defaultArgs != null) {
                        // Arguments are copied so later changes do not alter the action's
                        // defaults.
                        args = new Bundle();
                        args.putAll(defaultArgs);
                    }
                } else {
                    destinationId = R.id.action_SecondFragment_to_FirstFragment;
                    args = null;
                }
                // Destination 0 is only allowed as a pure pop. With popUpTo set, the click pops
                // back instead of navigating and returns whether or not anything was popped.
                if (destinationId == 0 && navOptions != null) {
                    int popUpTo = navOptions.b;
                    if (popUpTo != -1) {
                        if (controller.e(popUpTo, navOptions.c)) {
                            controller.a();
                        }
                        return;
                    }
                }
                if (destinationId == 0) {
                    throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                }
                androidx.navigation.j_2 destination = controller.b(destinationId);
                // The message names the action only when one was found.
                if (destination == null) {
                    Context context = controller.a_5;
                    String destinationName = androidx.navigation.j_2.h(context, destinationId);
                    if (navAction != null) {
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " referenced from action "
                                + androidx.navigation.j_2.h(context, R.id.action_SecondFragment_to_FirstFragment)
                                + " cannot be found from the current destination " + currentNode);
                    }
                    throw new IllegalArgumentException("Navigation action/destination " + destinationName
                            + " cannot be found from the current destination " + currentNode);
                }
                controller.d(destination, args, navOptions);
                return;
            case 1:
                MessageDialogFragment dialogFragment = (MessageDialogFragment)target;
                u8.h_2.f(dialogFragment, "this$0");
                dialogFragment.P(false, false);
                return;
            case 2:
                Activity activity = (LevelListActivity)target;
                u8.h_2.f(activity, "this$0");
                activity.finish();
                return;
            default:
                SplashActivity activity2 = (SplashActivity)target;
                u8.h_2.f(activity2, "this$0");
                activity2.navigateNext();
        }
    }
}
