/*
 * Presents one MMKV store through the SharedPreferences and Editor interfaces, and stores each
 * value under its key plus a type suffix such as "@Int", or the full class name for Parcelables.
 * Typed getters read the suffixed key and, when the result equals the default, fall back to the
 * plain unsuffixed key, so entries written without a suffix stay readable; each typed put deletes
 * that plain key first. getAll reverses the suffixing to rebuild a map by original key. edit
 * returns this same object, so writes reach MMKV at once, and commit and apply only flush.
 */
package app.kvstore

import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV

class MmkvPreferences(private val kv: MMKV) :
    SharedPreferences, SharedPreferences.Editor {

    fun <T : Parcelable> putParcelable(key: String, value: T): Boolean {
        //设置类型后缀
        val suffix = "@${value.javaClass.name}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        return kv.encode(typedKey, value)
    }

    /**
     * The suffix comes from clazz, so it has to be the class the value was stored with; returns
     * null when nothing decodes.
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        //拼接类名
        val suffix = "@${clazz.name}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        val value = kv.decodeParcelable(typedKey, clazz)
        return value
    }

    /**
     * Tries the key with each of six simple suffixes in the order String, Long, Float, Int,
     * Boolean, Set and returns the first that exists, or an empty string on no match; Parcelable
     * and unsuffixed entries are never searched.
     */
    private fun findTypedKey(key: String): String {
        val sSuffix = "@${String::class.simpleName}"
        val lSuffix = "@${Long::class.simpleName}"
        val fSuffix = "@${Float::class.simpleName}"
        val iSuffix = "@${Int::class.simpleName}"
        val boolSuffix = "@${Boolean::class.simpleName}"
        val setSuffix = "@${Set::class.simpleName}"
        val typedKeys = arrayOf(
            if (key.contains(sSuffix)) key else "$key$sSuffix",
            if (key.contains(lSuffix)) key else "$key$lSuffix",
            if (key.contains(fSuffix)) key else "$key$fSuffix",
            if (key.contains(iSuffix)) key else "$key$iSuffix",
            if (key.contains(boolSuffix)) key else "$key$boolSuffix",
            if (key.contains(setSuffix)) key else "$key$setSuffix",
        )
        for (typedKey in typedKeys) {
            val contains = kv.containsKey(typedKey)
            if (contains) return typedKey
        }
        return ""
    }

    //region SharedPreferences实现

    override fun contains(key: String): Boolean {
        // True only for a typed entry of the six simple types; plain or Parcelable keys give
        // false.
        val typedKey = findTypedKey(key)
        return typedKey.isNotEmpty()
    }

    /**
     * Returning the same object means puts are visible to readers before commit or apply.
     */
    override fun edit(): SharedPreferences.Editor {
        return this
    }

    //将所有缓存提取出来成为可读对象
    override fun getAll(): MutableMap<String, *> {
        val allKeys = kv.allKeys()
        val all = mutableMapOf<String, Any?>()
        // Keys without "@" are skipped, and the rest are split so the text before the first "@"
        // becomes the map key and the text after the last "@" picks the reader; "count@Int" gives
        // count read by getInt.
        allKeys?.forEach { key ->
            val suffix = "@"
            if (key.contains(suffix)) {
                key.split(suffix).apply {
                    val originKey = get(0)
                    val simpleType = get(size - 1)
                    when (simpleType) {
                        String::class.simpleName -> {
                            // The typed key is passed back in, so the getter finds its suffix
                            // already present and adds none.
                            all[originKey] = getString(key, "") ?: ""
                        }
                        Long::class.simpleName -> {
                            all[originKey] = getLong(key, 0L)
                        }
                        Float::class.simpleName -> {
                            all[originKey] = getFloat(key, 0f)
                        }
                        Int::class.simpleName -> {
                            all[originKey] = getInt(key, 0)
                        }
                        Boolean::class.simpleName -> {
                            all[originKey] = getBoolean(key, false)
                        }
                        Set::class.simpleName -> {
                            // An empty set is left out of the result.
                            val set = getStringSet(key, mutableSetOf())
                            if (set?.isNotEmpty() == true) {
                                all[originKey] = set
                            }
                        }
                        else -> {
                            // Suffixes that are not simple types are treated as class names; a
                            // name Class.forName cannot load, or a class that is not Parcelable,
                            // drops the entry without error.
                            runCatching {
                                val clazz = Class.forName(simpleType)
                                if (Parcelable::class.java.isAssignableFrom(clazz)) {
                                    val v = getParcelable(
                                        key,
                                        clazz as Class<Parcelable>
                                    )
                                    if (v != null) {
                                        all[originKey] = v
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return all
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val suffix = "@${Boolean::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        val v1 = kv.getBoolean(typedKey, defValue)
        // If plain "flag" holds true and "flag@Boolean" is absent, the typed read returns the
        // default false, the plain key exists, and true is returned. A stored typed value equal to
        // the default also reaches the plain key, which is why every put removes it.
        if (v1 == defValue) {
            if (kv.containsKey(key)) {
                return kv.getBoolean(key, defValue)
            }
        }
        return v1
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val suffix = "@${Float::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        val v1 = kv.getFloat(typedKey, defValue)
        // Same typed-then-plain fallback as getBoolean.
        if (v1 == defValue) {
            if (kv.containsKey(key)) {
                return kv.getFloat(key, defValue)
            }
        }
        return v1
    }

    override fun getInt(key: String, defValue: Int): Int {
        val suffix = "@${Int::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        val v1 = kv.getInt(typedKey, defValue)
        if (v1 == defValue) {
            if (kv.containsKey(key)) {
                return kv.getInt(key, defValue)
            }
        }
        return v1
    }

    override fun getLong(key: String, defValue: Long): Long {
        val suffix = "@${Long::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        val v1 = kv.getLong(typedKey, defValue)
        if (v1 == defValue) {
            if (kv.containsKey(key)) {
                return kv.getLong(key, defValue)
            }
        }
        return v1
    }

    override fun getString(key: String, defValue: String?): String? {
        val suffix = "@${String::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        val v1 = kv.getString(typedKey, defValue)
        // With a null defValue, a missing typed key also equals it and leads to the plain-key
        // lookup.
        if (v1 == defValue) {
            if (kv.containsKey(key)) {
                return kv.getString(key, defValue)
            }
        }
        return v1
    }


    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        val suffix = "@${Set::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        val v1 = kv.getStringSet(typedKey, defValues)
        // The plain key is read only when both sets are non-null, have the same size and the plain
        // key exists; a null defValues turns the fallback off.
        val v2 = if (v1 != null && defValues != null
            && v1.size == defValues.size && kv.containsKey(key)
        ) {
            kv.getStringSet(key, defValues) ?: defValues
        } else {
            //注意，这里可能会有默认值返回
            v1 ?: defValues
        }
        return v2
    }

    /**
     * Listeners are accepted and dropped, so no change events are ever delivered.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }
    //endregion


    //region SharedPreferences.Edit实现
    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        // Removing the plain key keeps the getters' fallback from returning a stale value: with
        // plain true left behind, putBoolean(false) followed by getBoolean(key, false) would give
        // true.
        if (kv.containsKey(key)) {
            kv.remove(key)
        }
        val suffix = "@${Boolean::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        // Returns the MMKV instance, not this wrapper, so puts chained on the result are stored
        // without a suffix.
        return kv.putBoolean(typedKey, value)
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        if (kv.containsKey(key)) {
            kv.remove(key)
        }
        val suffix = "@${Float::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        return kv.putFloat(typedKey, value)
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        if (kv.containsKey(key)) {
            kv.remove(key)
        }
        val suffix = "@${Int::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        return kv.putInt(typedKey, value)
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        if (kv.containsKey(key)) {
            kv.remove(key)
        }
        val suffix = "@${Long::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        return kv.putLong(typedKey, value)
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        if (kv.containsKey(key)) {
            kv.remove(key)
        }
        val suffix = "@${String::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        return kv.putString(typedKey, value)
    }


    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
        // Same plain-key removal as the other puts before writing under the "@Set" suffix.
        if (kv.containsKey(key)) {
            kv.remove(key)
        }
        val suffix = "@${Set::class.simpleName}"
        val typedKey = if (key.contains(suffix)) key else "$key$suffix"
        return kv.putStringSet(typedKey, values)
    }

    override fun remove(key: String): SharedPreferences.Editor? {
        // Removes the plain key, then only the first typed entry findTypedKey finds; returns null
        // when no typed entry existed, even if a plain one was removed.
        if (kv.containsKey(key)) {
            kv.remove(key)
        }
        val typedKey = findTypedKey(key)
        return if (typedKey.isNotEmpty()) {
            kv.remove(typedKey)
        } else null
    }

    override fun clear(): SharedPreferences.Editor {
        // Removes every entry of the underlying store, typed or not, and returns the MMKV
        // instance.
        return kv.clear()
    }

    override fun commit(): Boolean {
        // Data is already in MMKV; this forces a synchronous flush to the file and always reports
        // true.
        kv.sync()
        return true
    }

    override fun apply() {
        // Starts an asynchronous flush; the values can already be read.
        kv.async()
    }
    //endregion
}
