package app.signin;

import app.api.ServiceApi;

/**
 * Specifies no options used for signing in.
 */
public final class NoOptions implements ServiceApi.ApiOptions {
    public NoOptions(){}
    /**
     * Shared instance; the class holds no state, so instances are interchangeable.
     */
    public static final NoOptions INSTANCE = new NoOptions();
}
