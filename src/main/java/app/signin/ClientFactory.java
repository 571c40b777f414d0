/*
 * Builds a SignInClient from the context, the looper, the client settings and both connection
 * listeners, so each call yields a new client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import app.api.ApiConnection;
import app.api.ServiceApi;
import app.apicommon.ClientSettings;
import app.signinclient.SignInClient;

/**
 * Creates a new service client.
 */
public final class ClientFactory extends ServiceApi.ClientBuilder<SignInClient, NoOptions> {

    /**
     * The options argument is not passed on, so any ApiOptions value, including NoOptions, has no
     * effect on the client built.
     */
    @Override
    public final ServiceApi.ApiClient buildClient(Context context, Looper mainLooper, ClientSettings clientSettings, ServiceApi.ApiOptions optionz, ApiConnection.ConnectionCallbacks statusChangeListener, ApiConnection.ConnectionFailedListener connectionFailedListener) {
        return new SignInClient(context, mainLooper, clientSettings, statusChangeListener, connectionFailedListener);
    }

}
