/*
 * Keeps a multi-process MMKV store with ID log_cache, wrapped in MmkvPreferences, for raw access,
 * a map of every typed entry by original key, and Parcelable writes.
 */
package app.kvstore

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object LogCache {
    private val mmkv = MMKV.mmkvWithID("log_cache", MMKV.MULTI_PROCESS_MODE)
    private val prefs = MmkvPreferences(mmkv)

    fun getMmkv(): MMKV = this.mmkv

    fun getAll() = prefs.all

    fun <T> buildTypedKey(key: String, clazz: Class<T>): String {
        return "$key@${clazz.name}"
    }

    fun putParcelable(key: String, value: Parcelable) {
        prefs.putParcelable(key, value)
    }
}
