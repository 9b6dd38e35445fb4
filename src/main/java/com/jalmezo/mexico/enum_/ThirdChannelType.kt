/*
 * Names the third-party channel of a device id and exposes its backend code only through
 * channelCode, keeping the field private.
 */
package com.jalmezo.mexico.enum_

/**
 * The third-party channel a reported device id belongs to; channelCode() is the `type` sent with it.
 */
enum class ThirdChannelType(private val code: String, private val description: String) {
    TYPE_FIREBASE("FIREBASE", "Firebase app instance id"),
    TYPE_FACEBOOK("FACEBOOK", "advertising id");

    fun channelCode(): String = code
}
