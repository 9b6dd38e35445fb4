package net

/**
 * The answer of a face verification call made with [NetClient], given on the main thread. A
 * status of -1 means no HTTP answer came; the body then holds the error message.
 */
interface ApiCallback {
    fun onSuccess(responseBody: String?)

    fun onFailure(statusCode: Int, responseBody: ByteArray?)
}
