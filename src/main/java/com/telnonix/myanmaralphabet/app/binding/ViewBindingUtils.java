package com.telnonix.myanmaralphabet.app.binding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Static helpers shared by the screens, their bindings and the use cases.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }
}
