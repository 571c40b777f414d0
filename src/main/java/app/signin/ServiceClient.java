/*
 * An API client that also accepts SignInCallbacks and can be disconnected.
 */
package app.signin;

import app.api.ServiceApi;
import app.signinclient.SignInCallbacks;

public interface ServiceClient extends ServiceApi.ApiClient {
    void setCallbacks(SignInCallbacks callbacks);

    void disconnect();
}
