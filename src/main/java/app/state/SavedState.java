/*
 * Saved view state that carries a map from string keys to Bundles on top of the parent's state.
 * writeToParcel and the Parcel constructor must agree on the layout: parent state, entry count,
 * key array, then Bundle array, with keys and Bundles paired by index.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Written here directly rather than through super.writeToParcel; the reading constructor's
        // super(source, loader) consumes this parcelable first.
        out.writeParcelable(getSuperState(), flags);

        final int N = states.size();
        out.writeInt(N);

        // The local states array shadows the field, which is why the loop reads this.states.
        final String[] keys = new String[N];
        final Bundle[] states = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel in) {
                    // The one-argument form passes no class loader on.
                    return new SavedState(in, null);
                }

                @Override
                public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new SavedState(in, loader);
                }

                @Override
                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // Arrays are sized to the written count so that readStringArray and readTypedArray fill
        // them in place; with N = 0 the map simply starts empty.
        int N = source.readInt();
        String[] keys = new String[N];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[N];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(N);

        for (int i = 0; i < N; i++) {
            this.states.put(keys[i], states[i]);
        }
    }
    /**
     * Used when saving: starts with an empty map around the parent's state.
     */
    public SavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

}
