/*
 * Holds local and server image paths by string key, as single strings or key-sorted lists; all
 * four maps are nullable.
 */
package com.jalmezo.mexico.model

import java.util.TreeMap

data class IdCardImageModel(
    var photoPaths: MutableMap<String, String>? = null,
    var photoPathList: TreeMap<String, MutableList<String?>?>? = null,
    var serverPaths: MutableMap<String, String>? = null,
    var serverPathList: TreeMap<String, MutableList<String>?>? = null
)
