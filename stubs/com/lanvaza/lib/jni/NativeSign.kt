// Stands in for the in-house native signing library com.lanvaza.lib.jni.NativeSign (JNI, not
// available on this JVM). It signs and checks exactly as SignatureUtil's Kotlin signing does, so the
// JNI path and the Kotlin path give the same results: requests sign as
// md5(md5(scalar values in key order + key) + salt), responses check as md5("200" + values + key).
package com.lanvaza.lib.jni

import com.jalmezo.mexico.util.sign.SignatureUtil
import hash.SignSaltUtil
import java.util.TreeMap

object NativeSign {
    /** The request-sign cipher (salt) of the given app; the salt is the setting SignSaltUtil reads. */
    @JvmStatic
    fun getCipherFromJNI(appName: String): String = SignSaltUtil.salt()

    /** The event-sign cipher of the given app: the tracker signs with the same salt. */
    @JvmStatic
    fun getEventCipherFromJNI(appName: String): String = SignSaltUtil.salt()

    @JvmStatic
    fun createClientSignV4WithJNI(params: TreeMap<String, Any?>?, privateKey: String?): String =
        SignatureUtil.createClientSign(params, privateKey)

    @JvmStatic
    fun createClientEventSignV4WithJNI(params: TreeMap<String, Any>, privateKey: String?): String =
        SignatureUtil.createClientSign(TreeMap<String, Any?>(params), privateKey)

    @JvmStatic
    fun checkSignWithJNI(param: Any?, signResponse: String?, key: String): Boolean =
        SignatureUtil.checkSignInternal(param, signResponse, key)

    @JvmStatic
    fun addSignWithJNI(param: Any?, privateKey: String): String? =
        SignatureUtil.buildMd5Sign(param, privateKey)
}
