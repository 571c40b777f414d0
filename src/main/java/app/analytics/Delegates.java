/*
 * Read access to a CoreDelegate and an f2_2 value, as implemented by DefaultDelegates.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.f2_2;

import app.core.CoreDelegate;

public interface Delegates  {
   public CoreDelegate getFirst();
   public f2_2 getSecond();
}
