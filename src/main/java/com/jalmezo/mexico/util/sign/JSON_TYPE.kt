/*
 * Sorts JSON text into three kinds without parsing it. Callers share the detector held in the
 * companion object.
 */
package com.jalmezo.mexico.util.sign

/**
 * The kind of a JSON text, as the signature code tells it apart: an object, an array, or anything
 * else (a bare string, a number, null or text that is not JSON).
 */
enum class JSON_TYPE {
    JSON_TYPE_OBJECT,
    JSON_TYPE_ARRAY,
    JSON_TYPE_ERROR;

    /**
     * Looks only at the first non-blank character: `{` is an object, `[` an array.
     */
    class Detector {
        fun detect(json: String): JSON_TYPE {
            // Leading whitespace is dropped, so "  [1]" counts as an array. "{oops" still counts
            // as an object, because nothing after the first character is checked.
            val text = json.trimStart()
            return when {
                text.startsWith("{") -> JSON_TYPE_OBJECT
                text.startsWith("[") -> JSON_TYPE_ARRAY
                else -> JSON_TYPE_ERROR
            }
        }
    }

    companion object {
        @JvmField
        val detector = Detector()
    }
}
