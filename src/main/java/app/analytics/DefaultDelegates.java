/*
 * Holds a CoreDelegate, an f2_2 value, an event time and metadata. The first two are exposed
 * through Delegates; time and metadata are reached only through the public fields.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.f2_2;

import app.core.CoreDelegate;

public final class DefaultDelegates implements Delegates {
    public final CoreDelegate first;
    public final f2_2 second;
    public final long time;
    public final EventMetadata metadata;
    /**
     * Arguments come in a different order from the fields: time and metadata first, then the two
     * delegates.
     */
    public DefaultDelegates(long eventTime, EventMetadata metadata,
                            CoreDelegate first, f2_2 second){
        this.time = eventTime;
        this.metadata = metadata;
        this.first = first;
        this.second = second;
    }

    @Override
    public final CoreDelegate getFirst() {
        return first;
    }

    @Override
    public final f2_2 getSecond() {
        return second;
    }
}
