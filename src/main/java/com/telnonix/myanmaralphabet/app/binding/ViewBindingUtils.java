/*
 * Gathers static helpers that let Java screens reach Kotlin library functions and shared
 * resources: a view lookup below a root, list and coroutine-scope wrappers, the exit dialog's
 * arguments and each letter's sample drawing by its enum position. The only state is the constant
 * sample table, and the private constructor keeps the class from being instantiated.
 */
package com.telnonix.myanmaralphabet.app.binding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telnonix.myanmaralphabet.R;

import java.util.ArrayList;
import java.util.List;

import app.alphabet.model.Alphabet;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers shared by the screens, their bindings and the use cases.
 */
public final class ViewBindingUtils {
    // Each letter's sample drawing, in Alphabet order.
    private static final int[] SAMPLES = {
            R.raw.sample_ka, R.raw.sample_kha, R.raw.sample_ga, R.raw.sample_gha, R.raw.sample_nga,
            R.raw.sample_sa, R.raw.sample_tsa, R.raw.sample_za, R.raw.sample_zaa, R.raw.sample_nya,
            R.raw.sample_ta, R.raw.sample_tha, R.raw.sample_da, R.raw.sample_dha, R.raw.sample_na,
            R.raw.sample_taa, R.raw.sample_hta, R.raw.sample_daa, R.raw.sample_dhaa, R.raw.sample_naa,
            R.raw.sample_pa, R.raw.sample_pha, R.raw.sample_ba, R.raw.sample_bha, R.raw.sample_ma, R.raw.sample_ya,
            R.raw.sample_ra, R.raw.sample_la, R.raw.sample_wa, R.raw.sample_thaaa, R.raw.sample_ha,
            R.raw.sample_lla, R.raw.sample_a
    };

    private ViewBindingUtils() {
    }

    /**
     * The first view with the id among the root's descendants (never the root itself), or null.
     */
    public static View findChildViewById(View rootView, int id) {
        // A view with no children has nothing below it to search, so the result is null even when
        // its own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            // A child's findViewById also checks that child and its whole subtree, so children are
            // searched in order and the first match wins.
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        // The scope belongs to the view model and is cancelled when it is cleared, so work
        // launched in it stops with it.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    /**
     * The arguments of the exit dialog: its message and a confirm button.
     */
    public static Bundle createDialogArguments() {
        Bundle arguments = new Bundle();
        // The dialog reads both values as string resource ids under these keys.
        arguments.putInt("message", R.string.exit_message);
        arguments.putInt("confirm", R.string.yes);
        return arguments;
    }

    public static int sampleRawResId(Alphabet alphabet) {
        // Relies on SAMPLES holding one entry per Alphabet constant in declaration order: ordinal
        // 0 gives R.raw.sample_ka, and an ordinal past the table's 33 entries throws
        // ArrayIndexOutOfBoundsException.
        return SAMPLES[alphabet.ordinal()];
    }
}
