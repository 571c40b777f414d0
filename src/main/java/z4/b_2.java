/*
 * Provider whose get() builds one of two kinds of object from two stored references. When a is 0,
 * it casts b to c and c_3 to Context and builds an f6.a_2. Any other value runs entry.e.b on a new
 * q_2.
 */
package z4;

import android.content.Context;

import d5.i_2;
import d5.q_2;

public final class b_2 implements b6.a_2 {
    public final int a;
    public final Object b;
    public final Object c_3;

    // The value of a picks which of the two stored objects' factories this instance serves.
    @Override
    public final Object get() {
        switch (a) {
            case 0:
            {
                c source = (c) b;
                Context context = (Context) c_3;
                Object ignored = c.i;
                return new f6.a_2(context, source.c(), (z5.c) source.d.a(z5.c.class));
            }
            // Every kind other than 0, including negative values, takes this branch.
            default:
            {
                i_2 owner = (i_2) b;
                d5.b_2 entry = (d5.b_2) c_3;
                return entry.e.b(new q_2(entry, owner));
            }
        }
    }

    public b_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c_3 = second;
    }
}
