/*
 * Reads the app's own signing certificates from PackageManager and turns each into an SMS
 * Retriever app hash. appSignatures is a computed property, so each read queries the package
 * manager and hashes again. A failed package lookup yields an empty list, and a missing SHA-256
 * drops that certificate's hash.
 */
package com.jalmezo.mexico.login

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import logging.Logger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The app hashes of the SMS Retriever API: an OTP SMS must carry one of them for SmsRetriever to hand
 * it to this app. One hash per signing certificate: the first 11 Base64 characters of the first
 * 9 bytes of SHA-256("<package name> <certificate as hex chars>").
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    /**
     * Never null: empty when the package lookup fails or no signer is found, otherwise one entry
     * per certificate that hashed.
     */
    val appSignatures: ArrayList<String>
        get() {
            val hashes = ArrayList<String>()
            try {
                for (signature in signingCertificates()) {
                    hash(packageName, signature.toCharsString())?.let { hashes.add(it) }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.e(TAG, "package not found: $packageName")
            }
            return hashes
        }

    @Suppress("DEPRECATION")
    private fun signingCertificates(): Array<Signature> {
        // From API 28 the signers come from signingInfo, where apkContentsSigners holds the
        // certificates the APK is signed with now. Older releases only have the deprecated
        // signatures array.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            info.signingInfo?.apkContentsSigners ?: emptyArray()
        } else {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            info.signatures ?: emptyArray()
        }
    }

    private fun hash(packageName: String, signature: String): String? {
        return try {
            val digest = MessageDigest.getInstance(HASH_TYPE)
            digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
            // copyOf(9) keeps the first 9 of the 32 digest bytes; 9 bytes are 72 bits, which
            // Base64 writes as exactly 12 characters, and the substring keeps the first 11.
            val hashBytes = digest.digest().copyOf(NUM_HASHED_BYTES)
            Base64.encodeToString(hashBytes, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, NUM_BASE64_CHAR)
        } catch (e: NoSuchAlgorithmException) {
            Logger.e(TAG, "no $HASH_TYPE: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "AppSignatureHelper"
        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11
    }
}
