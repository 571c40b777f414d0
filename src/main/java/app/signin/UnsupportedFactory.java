/*
 * A client builder whose buildClient always throws NoSuchMethodError, so it never returns a
 * client; its options type is plain Object.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import app.api.ApiConnection;
import app.api.ServiceApi;
import app.apicommon.ClientSettings;
import app.signinclient.SignInClient;

public final class UnsupportedFactory extends ServiceApi.ClientBuilder<SignInClient, Object> {

    public UnsupportedFactory() {
    }

    @Override
    public final ServiceApi.ApiClient buildClient(Context context,
                                   Looper looper,
                                   ClientSettings clientSettings,
                                   ServiceApi.ApiOptions o,
                                   ApiConnection.ConnectionCallbacks connectedListener,
                                   ApiConnection.ConnectionFailedListener connectionFailedListener) {
        // NoSuchMethodError is an Error, not an Exception, so catch blocks written for Exception
        // do not stop it.
        throw new NoSuchMethodError();
    }
}
