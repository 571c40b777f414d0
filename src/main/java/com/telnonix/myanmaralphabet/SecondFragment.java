/*
 * Fragment that inflates its own layout and, once the view exists, gives the single button a
 * NavigationClickListener built with index 0 and this fragment. Nothing else is kept in fields.
 */
package com.telnonix.myanmaralphabet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.wiring.NavigationClickListener;

public final class SecondFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Fails fast on a null inflater. attachToRoot is false because the fragment framework
        // attaches the returned view.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is told which action to run by index 0 and gets a reference to this
        // fragment.
        view.findViewById(R.id.button_second).setOnClickListener(new NavigationClickListener(0, this));
    }
}
