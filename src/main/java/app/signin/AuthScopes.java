/*
 * Holds a shared ClientFactory; loading the class also constructs an UnsupportedFactory and Scope
 * objects for "profile" and "email" without storing them.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class AuthScopes {

    public static final ClientFactory CLIENT_BUILDER = new ClientFactory();

    static {
        new UnsupportedFactory();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
