/*
 * Holds a latitude and longitude as text, each an empty string by default.
 */
package com.jalmezo.mexico.model

data class GoogleLocationData(
    var latitude: String? = "",
    var longitude: String? = ""
)
