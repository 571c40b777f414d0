package app.wiring;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.i_2;
import com.telnonix.myanmaralphabet.R;

/**
 * Shows a snackbar with a fixed message and no action button.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int[] snackbarAttrs = Snackbar.s;
        // Find a CoordinatorLayout, the content view or the outermost FrameLayout to host the snackbar
        ViewGroup group = null;
        // Walks up the parents. A CoordinatorLayout is taken at once and the content FrameLayout
        // ends the walk; otherwise the outermost FrameLayout seen is kept.
        while (true) {
            if (!(v instanceof CoordinatorLayout)) {
                boolean isFrameLayout = v instanceof FrameLayout;
                if (isFrameLayout) {
                    if (v.getId() == android.R.id.content) {
                        group = (ViewGroup) v;
                        break;
                    }
                }
                if (isFrameLayout) {
                    group = (ViewGroup) v;
                }
                if (v != null) {
                    ViewParent parent = v.getParent();
                    v = parent instanceof View ? (View) parent : null;
                }
                if (v == null) {
                    break;
                }
            } else {
                group = (ViewGroup) v;
                break;
            }
        }
        if (group != null) {
            LayoutInflater inflater = LayoutInflater.from(group.getContext());
            TypedArray attributes = group.getContext().obtainStyledAttributes(Snackbar.s);
            // If either themed attribute is missing (-1), the design layout is used instead of the
            // material one.
            int resourceId = attributes.getResourceId(0, -1);
            int resourceId2 = attributes.getResourceId(1, -1);
            attributes.recycle();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, group, false);
            Snackbar snackbar = new Snackbar(group, contentLayout, contentLayout);

            ((SnackbarContentLayout) snackbar.c_3.getChildAt(0)).getMessageView().setText("Replace with your own action");
            snackbar.e = 0;

            View actionView = ((SnackbarContentLayout) snackbar.c_3.getChildAt(0)).getActionView();
            TextUtils.isEmpty("Action");
            // 8 is View.GONE, so the action button is hidden and its listener is cleared.
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.r = false;
            int duration = snackbar.f();
            BaseTransientBottomBar$c bottomBarCallback = snackbar.m;
            i_2 manager = i_2.b();
            // All queue changes happen under the manager's lock. If this snackbar is already
            // current, only its duration is updated and its timeout rescheduled.
            synchronized (manager.a) {
                if (manager.c(bottomBarCallback)) {
                    i_2.c current = manager.c;
                    current.b = duration;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.d(manager.c);
                } else {
                    i_2.c next = manager.d;
                    // Otherwise it becomes the next record, reusing a pending record for the same
                    // callback or replacing any other pending one.
                    if (next != null && bottomBarCallback != null && next.a.get() == bottomBarCallback) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new i_2.c(duration, bottomBarCallback);
                    }
                    i_2.c current2 = manager.c;
                    // If there is no current record or the check on it fails, the next record is
                    // promoted and shown. A null callback leaves the current slot empty.
                    if (current2 == null || !manager.a(current2, 4)) {
                        manager.c = null;
                        i_2.c nextRecord = manager.d;
                        if (nextRecord != null) {
                            manager.c = nextRecord;
                            manager.d = null;
                            i_2.b_2 callback = nextRecord.a.get();
                            if (callback != null) {
                                callback.show();
                            } else {
                                manager.c = null;
                            }
                        }
                    }
                }
            }
            return;
        }
        // Thrown when the walk reaches the root without finding a CoordinatorLayout or
        // FrameLayout.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.".toString());
    }
}
