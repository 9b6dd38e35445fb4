package authapi;

import android.os.Bundle;

/**
 * Options of the Auth credentials API, as the credentials client sends them to the service.
 */
public final class AuthApi {

  private AuthApi() {}

  /** The credentials options: the log session id that ties a client's calls together. */
  public static final class CredentialsOptions {

    /** Options with no session id, used when the caller passes none. */
    public static final CredentialsOptions DEFAULT = new CredentialsOptions(new Builder(null));

    private final String sessionId;

    public CredentialsOptions(Builder builder) {
      this.sessionId = builder.sessionId;
    }

    /** The options as the connection extras the service reads. */
    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putString("log_session_id", sessionId);
      return bundle;
    }

    /** Builds options, starting from a copy of existing ones. */
    public static final class Builder {
      private String sessionId;

      public Builder(CredentialsOptions options) {
        if (options != null) {
          this.sessionId = options.sessionId;
        }
      }

      public Builder setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
      }
    }
  }
}
