package identity;

/**
 * The options of the Identity sign-in API, handed to the sign-in service client when it is built.
 * The client accepts them but reads nothing of them.
 */
public final class SignInConfig {
}
