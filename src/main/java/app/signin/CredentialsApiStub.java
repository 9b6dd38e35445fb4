/*
 * An empty final class whose only trait is implementing M$qP_2.
 */
package app.signin;

public final class CredentialsApiStub implements com.google.android.gms.auth.api.credentials.M$qP_2 {
}
