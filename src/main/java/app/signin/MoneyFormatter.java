/*
 * A constants holder that is never instantiated, listing the sign-in features as name and
 * minimum-version pairs for the client to declare.
 */
package app.signin;

import com.google.android.gms.common.Feature;

/**
 * The features of the Identity sign-in service the client knows, each with the version the
 * service must offer; the names and versions have to match what the service advertises.
 */
public final class MoneyFormatter {

  /**
   * The private constructor limits the class to its static array.
   */
  private MoneyFormatter() {}

  public static final Feature[] FEATURES = new Feature[] {
    new Feature("auth_api_credentials_begin_sign_in", 9L),
    new Feature("auth_api_credentials_sign_out", 2L),
    new Feature("auth_api_credentials_authorize", 1L),
    new Feature("auth_api_credentials_revoke_access", 1L),
    new Feature("auth_api_credentials_clear_token", 1L),
    new Feature("auth_api_credentials_save_password", 4L),
    new Feature("auth_api_credentials_get_sign_in_intent", 6L),
    new Feature("auth_api_credentials_save_account_linking_token", 3L),
    new Feature("auth_api_credentials_get_phone_number_hint_intent", 3L),
  };
}
