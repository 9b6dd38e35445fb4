/*
 * Wraps one named SharedPreferences file, opened from the application instance, behind string and
 * boolean reads and writes. Writes use apply, so they return before the data reaches disk, while
 * clear uses commit, which writes synchronously. The extra wrapper names all route to the same get
 * and put methods.
 */
package com.jalmezo.mexico.util

import android.content.Context
import android.content.SharedPreferences
import com.jalmezo.mexico.base.MexApplication

class SPUtil(preferenceName: String = "Preference") {
    /**
     * The file is opened lazily on first use, so MexApplication.instance() must be ready by then
     * rather than at construction.
     */
    private val sharedPreferences: SharedPreferences? by lazy {
        val mKV = MexApplication.instance().getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        mKV
    }

    @Synchronized
    fun getString(key: String?): String? {
        // A missing key returns "" rather than null.
        return getPreferences()!!.getString(key, "")
    }

    @Synchronized
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return getPreferences()!!.getBoolean(key, defaultValue)
    }

    fun getPreferences(): SharedPreferences? {
        return sharedPreferences
    }

    @Synchronized
    fun remove2(key: String?) {
        getPreferences()!!.edit().remove(key).apply()
    }

    fun clear() {
        getPreferences()?.edit()?.clear()?.commit()
    }

    @Synchronized
    fun putBoolean2(key: String?, value: Boolean) {
        getPreferences()!!.edit().putBoolean(key, value).apply()
    }

    @Synchronized
    fun putString2(key: String?, value: String?) {
        getPreferences()!!.edit().putString(key, value).apply()
    }

    // The names the callers also use for the reads and writes above.
    fun readString(key: String?): String? = getString(key)

    fun putString(key: String?, value: String?) = putString2(key, value)

    fun write2String(key: String?, value: String?) = putString2(key, value)

    fun putBoolean(key: String?, value: Boolean) = putBoolean2(key, value)

    companion object
}
