/*
 * Nullable string fields that Gson fills from the JSON keys "1e-3" through "1e-6", matched by
 * annotation rather than by field order.
 */
package com.jalmezo.mexico.model

import com.google.gson.annotations.SerializedName

data class ThresholdsData(@SerializedName("1e-3") var e3: String?,
                          @SerializedName("1e-5") var e5: String?,
                          @SerializedName("1e-4") var e4: String?,
                          @SerializedName("1e-6") var e6: String?)
