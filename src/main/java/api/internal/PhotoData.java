/*
 * Value object built from an ApiKey and a Feature. equals, hashCode and toString all use just
 * those two fields, so instances can act as hash keys or set members. The static getters expose
 * both fields.
 */
package api.internal;

import com.google.android.gms.common.Feature;

public final class PhotoData {
    public final ApiKey apiKey;
    public final Feature feature;

    public PhotoData(ApiKey apiKey, Feature feature, FeatureFactory featureFactory) {
        this.apiKey = apiKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof already fails on null, and because the class is final, only exact PhotoData
        // instances get past this check.
        if (obj == null || !(obj instanceof PhotoData)) {
            return false;
        }
        PhotoData photoData = (PhotoData) obj;
        if (com.google.android.gms.common.internal.Objects.equal(this.apiKey, photoData.apiKey) && com.google.android.gms.common.internal.Objects.equal(this.feature, photoData.feature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal instances hash alike. Unlike ApiKey, the
        // value is recomputed on each call.
        return com.google.android.gms.common.internal.Objects.hashCode(this.apiKey, this.feature);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.common.internal.Objects.toStringHelper(this).add("key", this.apiKey).add("feature", this.feature).toString();
    }

    public static Feature getFeature(PhotoData photoData) {
        return photoData.feature;
    }

    public static ApiKey getApiKey(PhotoData photoData) {
        return photoData.apiKey;
    }
}
