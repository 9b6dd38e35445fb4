/*
 * Identifies a client by API, options and account name so it can serve as a hash-map key. The hash
 * is computed once in the constructor from the same three fields that equals compares, so keys
 * that are equal always give equal hash codes.
 */
package api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api api;
    public final String accountName;
    /**
     * Cached at construction from the three final fields, so hashCode returns it without
     * recomputing.
     */
    public final int hash;
    public final Api.ApiOptions options;

    public ApiKey(Api api, Api.ApiOptions options, String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        this.hash = com.google.android.gms.common.internal.Objects.hashCode(api, options, accountName);
    }

    @NonNull
    public static <O extends Api.ApiOptions> ApiKey<O> create(@NonNull Api<O> api, O options, String accountName) {
        return new ApiKey<>(api, options, accountName);
    }

    @NonNull
    public final String getApiName() {
        return this.api.zad();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Objects.equal tolerates nulls, so two keys that both have a null accountName and equal
        // api and options are equal.
        if (com.google.android.gms.common.internal.Objects.equal(this.api, apiKey.api) && com.google.android.gms.common.internal.Objects.equal(this.options, apiKey.options) && com.google.android.gms.common.internal.Objects.equal(this.accountName, apiKey.accountName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
