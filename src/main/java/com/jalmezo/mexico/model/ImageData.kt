/*
 * Wraps one image value under the key image_best.
 */
package com.jalmezo.mexico.model

/**
 * image_best has no default, so a value must be passed at construction, though it may be null.
 */
data class ImageData(
    var image_best: String?
)
