package app.signin;

import android.util.Base64;

import java.security.SecureRandom;

/** Generates random strings for nonce usage. */
public final class NonceGenerator {

  /**
   * Shared across all calls to generate.
   */
  public static final SecureRandom RANDOM = new SecureRandom();

  /**
   * Generates a random, base64 encoded string for using as a nonce.
   *
   * @return a string
   */
  public static String generate() {
    // 16 random bytes encode to 22 characters once padding is dropped.
    byte[] bytes = new byte[16];
    RANDOM.nextBytes(bytes);

    // Encoded string needs no padding, and should be url-safe.
    return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
  }
}
