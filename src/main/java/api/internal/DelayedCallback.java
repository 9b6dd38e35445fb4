/*
 * Runnable holding a SignInHandler and a sign-in response. Running it passes both to
 * SignInHandler.handleSignInResponse, so the response is handled on whatever thread runs it.
 */
package api.internal;

import com.google.android.gms.signin.internal.zak;

public final class DelayedCallback implements Runnable {

    public final SignInHandler handler;

    public final zak response;

    public DelayedCallback(SignInHandler handler, zak response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
      SignInHandler.handleSignInResponse(handler, response);
   }
}
