/*
 * Wraps a multi-process MMKV store with ID sp_cache in MmkvPreferences, so its keys carry the
 * wrapper's type suffixes, and gives non-null String, Boolean and Int reads and writes.
 */
package app.kvstore

import com.tencent.mmkv.MMKV

object SpCache {
    private val mmkv = MMKV.mmkvWithID("sp_cache", MMKV.MULTI_PROCESS_MODE)
    private val prefs = MmkvPreferences(mmkv)

    fun getString(key: String, defaultVal: String): String {
        // A null from the wrapper becomes the caller's default.
        return prefs.getString(key, defaultVal) ?: defaultVal
    }

    fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        return prefs.getBoolean(key, defaultVal)
    }

    fun getInt(key: String, defaultVal: Int): Int {
        return prefs.getInt(key, defaultVal)
    }

    fun putString(key: String, value: String) {
        prefs.putString(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.putBoolean(key, value)
    }

    fun putInt(key: String, value: Int) {
        prefs.putInt(key, value)
    }
}
