package app.signin;

/**
 * The Identity sign-in API client on whose behalf a phone number hint is asked for. The hint
 * callback is handed it but keeps nothing of it, so no member is read.
 */
public class SignInApiClient {
}
