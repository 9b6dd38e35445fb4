/*
 * Builds and checks MD5-based signatures over JSON-shaped parameters, and also provides a separate
 * HMAC-SHA1 signature. Parameters are serialized with Gson and parsed into key-sorted TreeMaps by
 * parseJsonToTreeMap and parseJsonToTreeMapList. concatSortedValues or concatFirstMapValues then
 * flattens them into one value string, which is hashed together with a key and, for most entry
 * points, a salt. When isJniSignEnabled() is true, each public entry point computes both the
 * Kotlin result and the NativeSign result, returns the native one, and updates the shared
 * totalCount and matchCount counters.
 */
package com.jalmezo.mexico.util.sign

import android.text.TextUtils
import logging.Logger
import com.lanvaza.lib.jni.NativeMain
import com.lanvaza.lib.jni.NativeSign
import com.google.gson.Gson
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.isJniSignEnabled
import hash.Md5Hex
import hash.SignSaltUtil
import java.util.Locale
import java.util.TreeMap
import org.json.JSONArray
import org.json.JSONObject

/**
 *  @Description :签名方式
 *  规则：1. 先Md5(拼接mapkey排序后的项目之),顺序跟MAP一致
 *        2. 再Md5(1+salt)
 **/
object SignatureUtil {
    /**
     * The object initializer runs once, on first access, so the native library is always loaded
     * before any NativeSign call below.
     */
    init {
        NativeMain.loadNativeLibrary()
        logDebug("getCipherFromJNI",NativeSign.getCipherFromJNI("HolaPresto"))
        Logger.debug("SignatureUtil","App name is: ${NativeSign.getCipherFromJNI("HolaPresto")}")
    }

    /**
     *  解析一个 []形式的字符串，返回Object List
     */
    @Throws(Exception::class)
    fun parseStringList(listJsonStr: String?): MutableList<Any> {
        val list = mutableListOf<Any>()
        try {
            val jsonArray = JSONArray(listJsonStr)
            val size = jsonArray.length()
            for (i in 0 until size) {
                // getString turns every element into text, so numbers and booleans become strings,
                // e.g. [1,true] becomes ["1","true"].
                list.add(jsonArray.getString(i))
            }
        } catch (e: Exception) {
            Logger.error("SignatureUtil", e.message!!)
            throw e
        }
        return list
    }

    /**
     *  判断对象是否非基本类型
     */
    private fun isNullOrContainer(value: Any?): Boolean{
        // concatSortedValues uses this to keep only scalar values from nested maps.
        return value == null || value is List<*> || value is Map<*,*>
    }

    /**
     * parse json data to TreeMap<String, ArrayList<TreeMap<String, Any>>>
     * @param mapJsonStr json data
     * @return
     * @throws Exception
     */
    @Throws(Exception::class)
    fun parseJsonToTreeMap(mapJsonStr: String?): TreeMap<String, Any?> {
        // TreeMap sorts keys in natural String order, which fixes the concatenation order for
        // signing whatever order the JSON keys had.
        val treeMap = TreeMap<String, Any?>()
        try {
            val jsonObject = JSONObject(mapJsonStr)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject[key]
                // Strings are stored as-is, arrays of scalars become string lists, arrays of
                // objects become lists of TreeMaps, nested objects recurse, and empty arrays
                // become null.
                when (value) {
                    is String -> {
                        treeMap[key] = value
                    }
                    is JSONArray -> {
                        if (value.length() > 0) {
                            // Only the first element picks the branch, so a mixed array is handled
                            // according to its first element.
                            if (value[0] is String
                                || value[0] is Long
                                || value[0] is Int
                                || value[0] is Boolean
                                || value[0] is Double
                                || value[0] is Float
                                || value[0] is Short
                            ) {
                                treeMap[key] = parseStringList(value.toString())
                            } else {//JSONObject(TreeMap<key, value>)
                                treeMap[key] = parseJsonToTreeMapList(value.toString())
                            }
                        } else {
                            treeMap[key] = null
                        }
                    }
                    is JSONObject -> {
                        // Re-parsing the nested object's text yields a TreeMap, which is the type
                        // concatSortedValues looks for.
                        treeMap[key] = parseJsonToTreeMap(jsonObject[key].toString())
                    }
                    else -> {
                        // A JSON null prints as "null", so it is stored as Kotlin null, while
                        // numbers and booleans are kept boxed.
                        if (value != null && "null" == value.toString().lowercase(Locale.getDefault())){
                            treeMap[key] = null
                        }else
                        treeMap[key] = value
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return treeMap
    }

    /**
     * 检查签名是否有效
     *
     * @param param 校验的参数（可以传bean对象或参数值）
     * @param signResponse 服务器返回的sign
     * @param key 私钥
     * @return 是否通过校验 true:通过校验
     */
    fun checkSign(param: Any?, signResponse: String?, key: String): Boolean {
        // Any exception makes verification return false instead of propagating.
        return try {
            if (isJniSignEnabled()) {
                val internalResult = checkSignInternal(param, signResponse, key)
                val jniResult = NativeSign.checkSignWithJNI(param, signResponse, key)
                // The native result decides the outcome, and the Kotlin result only feeds the
                // match counter.
                if (jniResult == internalResult) matchCount++
                totalCount++
                jniResult
            } else {
                checkSignInternal(param, signResponse, key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun addSign(param: Any?, privateKeyStr: String): String {
        // Any exception, including a null native result hitting !!, ends in the empty-string
        // return below.
        try {
            if (isJniSignEnabled()){
                val md5Sign = buildMd5Sign(param, privateKeyStr);
                logDebug("addSignInternal",md5Sign)
                val signWithJNI = NativeSign.addSignWithJNI(param, privateKeyStr);
                logDebug("addSignWithJNI",signWithJNI!!)
                if (md5Sign == signWithJNI) matchCount++
                totalCount++
                return signWithJNI;
            }
            return buildMd5Sign(param, privateKeyStr)
        }catch (e : Exception){
            e.printStackTrace()
        }
        return ""
    }
    /**
     * 自定义构造签名
     *
     * @param param 构造签名的参数（可以传bean对象或json数据）
     * @param privateKeyStr 私钥
     * @return 生成的签名字符串
     */
    fun buildMd5Sign(param: Any?, privateKeyStr: String?): String {
        // The result is md5(md5(values + privateKeyStr) + salt), and a null param gives "". For
        // example, {"b":"2","a":"1"} with key "k" hashes "12k" first.
        var md5Str: String?
        if (param == null) return ""
        try {
            // 将要验证的参数转换成json格式
            val json = Gson().toJson(param)
            val jsonString: String?
            when (JSON_TYPE.detector.detect(json)) {
                JSON_TYPE.JSON_TYPE_OBJECT -> {
                    jsonString = concatSortedValues(parseJsonToTreeMap(json)) + privateKeyStr
                }

                JSON_TYPE.JSON_TYPE_ARRAY -> {
                    jsonString = concatFirstMapValues(parseJsonToTreeMapList(json)) + privateKeyStr
                }

                else -> jsonString = ""
            }
            md5Str = jsonString
            md5Str = Md5Hex.md5Hex(md5Str)
            // 将加密后的字符串再次加密并且返回
            md5Str = Md5Hex.md5Hex(md5Str + SignSaltUtil.salt())
            return md5Str
        } catch (e: Exception) {
            e.printStackTrace()
            md5Str = ""
        }
        return md5Str
    }

    /**
     * Only the first map in the list contributes: its non-null, non-ArrayList values are appended
     * in key order. For [{"a":"x","b":"y"},{...}] the result is "xy", and a null or empty list
     * gives "".
     */
    fun concatFirstMapValues(mapbeanList: List<TreeMap<String, Any?>>?): String {
        var str = ""
        if (mapbeanList != null && mapbeanList.size > 0) {
            val map = mapbeanList[0]
            for (s in map.keys) {
                if (map[s] !is ArrayList<*> && map[s] != null) {
                    str += map[s]
                }
            }
        }
        return str
    }

    /**
     * 客户端签名：按key顺序拼接参数值和私钥后MD5，再加盐MD5
     */
    fun createClientSign(
        paramsTreeMap: TreeMap<String, Any?>?,
        privateKeyStr: String?
    ): String {
        // Values are appended in key order, while nulls, lists and maps are skipped. For
        // {"amount":5,"id":"A"} with key "k" the input is "5Ak", and a null map hashes only "".
        val paramsBuffer = StringBuffer()
        paramsTreeMap?.let {
            for (key in paramsTreeMap.keys) {
                val value = paramsTreeMap[key]
                if (value != null) {
                    when (value) {
                        is String -> {
                            paramsBuffer.append(value)
                        }

                        is Boolean -> {
                            paramsBuffer.append(value.toString())
                        }

                        is Int -> {
                            paramsBuffer.append(value.toInt().toString())
                        }

                        is Double -> {
                            // Double prints with a fraction, e.g. 5.0 gives "5.0", so the same
                            // amount signs differently as an Int and as a Double.
                            paramsBuffer.append(value.toDouble().toString())
                        }

                        is Float -> {
                            paramsBuffer.append(value.toFloat().toString())
                        }

                        is Long -> {
                            paramsBuffer.append(value.toLong().toString())
                        }

                        is Short -> {
                            paramsBuffer.append(value.toInt().toString())
                        }
                        else -> {

                        }
                    }
                }
            }
            // The key is appended only when it is non-empty and the map is non-null.
            if (!TextUtils.isEmpty(privateKeyStr)) {
                paramsBuffer.append(privateKeyStr)
            }
        }
        // The same two-step pattern as buildMd5Sign is used, but through SignSaltUtil.encodeByMd5
        // instead of Md5Hex.
        var signStr = SignSaltUtil.encodeByMd5(paramsBuffer.toString())
        signStr = SignSaltUtil.encodeByMd5(signStr + SignSaltUtil.salt())

        return signStr
    }

    /**
     * There are two modes. A flat map returns str2, its scalar values in key order. If a value is
     * a nested TreeMap, or a list whose first element is a map, sortedMap merges the top-level
     * scalars with the inner scalars keyed by their inner keys. Later writes overwrite earlier
     * ones, and its values are concatenated instead: {"a":"1","b":{"c":"3","a":"9"}} gives "93".
     */
    fun concatSortedValues(map: TreeMap<String, Any?>): String {
        val sortedMap = TreeMap<String, String>()
        var isContainList = false
        var str = ""
        var str2 = ""
        val keys = map.keys
        for (key in keys) {
            // Null values and lists of scalars, as produced by parseStringList, add nothing to the
            // output.
            if (map[key] == null || map[key] is ArrayList<*>) {
                val array = map[key]
                if (array is ArrayList<*> && array.size > 0){
                    val tmp = array[0]
                    if (tmp is Map<*,*>) {
                        for (_key in tmp.keys){
                            if (!isNullOrContainer(tmp[_key])){
                                sortedMap[_key.toString()] = tmp[_key].toString()
                            }
                        }
                        // For lists, only the first map's entries join sortedMap.
                        isContainList = true
                    }
                }
            } else if (map[key] is TreeMap<*,*>) {
                //key--->value(value is another map)
                val treeMap = map[key] as TreeMap<String, Any?>?
                if (null != treeMap) {
                    for (_key in treeMap.keys) {
                        if (!isNullOrContainer(treeMap[_key])){
                            str2 += treeMap[_key]
                            sortedMap[_key] = "${treeMap[_key]}"
                        }
                    }
                }
                // This flag is set for any nested TreeMap, even an empty one, which switches the
                // result to the sortedMap form.
                isContainList = true
            } else {
                val obj = map[key]
                //如果不是数组，则说明是普通键值对
                if (obj!=null && obj!!.javaClass.isArray==false){
                    str2 += map[key]
                    sortedMap[key] = obj.toString()
                }
            }
        }
        // str2 is replaced only when nested content was found; otherwise the flat concatenation
        // stands.
        if (isContainList){
            val iterator1 = sortedMap.keys.iterator()
            while (iterator1.hasNext()) {
                str += sortedMap[iterator1.next()]// 拼接签名字符串
            }
            str2 = str
        }

        return str2
    }

    /**
     * parse json data to List<TreeMap>
     * @param listJsonStr
     * @return
     * @throws Exception
     */
    @Throws(Exception::class)
    fun parseJsonToTreeMapList(listJsonStr: String?): MutableList<TreeMap<String, Any?>> {
        val list = mutableListOf<TreeMap<String, Any?>>()
        try {
            val jsonArray = JSONArray(listJsonStr)
            val size = jsonArray.length()
            for (i in 0 until size) {
                // getString returns each element's JSON text, which is parsed again as an object.
                // A non-object element makes parsing throw, and the error is logged and rethrown.
                var insideJson = jsonArray.getString(i)
                list.add(parseJsonToTreeMap(insideJson))
            }
        } catch (e: Exception) {
            Logger.error("SignatureUtil", e.message!!)
            throw e
        }
        return list
    }

    /**
     * A String param is taken as JSON text directly rather than being serialized by Gson. The hash
     * is a single md5("200" + values + key) with no salt. For example, {"a":"1"} with key "k"
     * hashes "2001k".
     */
    fun checkSignInternal(param: Any?, signResponse: String?, key: String): Boolean {
        try {
            // 将要验证的参数转换成json格式
            var json: String? = null
            if (param is String) {
                json = param // 有可能是String对象
            }
            // 有可能是对象或集合
            if (json == null) {
                json = Gson().toJson(param)
            }

            var str: String? = ""
            when (JSON_TYPE.detector.detect(json!!)) {
                JSON_TYPE.JSON_TYPE_OBJECT -> {
                    str = concatSortedValues(parseJsonToTreeMap(json))
                }

                JSON_TYPE.JSON_TYPE_ARRAY -> {
                    str = concatFirstMapValues(parseJsonToTreeMapList(json))
                }

                else -> {
                }
            }

            str = "200$str"
            str += key
            str = Md5Hex.md5Hex(str)
            logDebug("checkSignInternal",str!!)
            // 判断加密后的字符串是否与服务器返回的字符串一致
            return StringUtils.equalsNullSafe(str, signResponse)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * totalCount counts calls where both implementations ran, and matchCount counts those where
     * their results agreed. Both are changed only when native signing is enabled.
     */
    private var totalCount = 0
    private var matchCount = 0

    private fun logDebug(method: String, content: String) {
        // 空实现，不输出日志
    }

    /**
     * This follows the same dual-computation pattern as addSign but has no catch, so a null native
     * result or a native failure propagates to the caller.
     */
    fun createClientSignV4(paramsTreeMap: TreeMap<String, Any?>?, privateKeyStr: String?):String{
        if (isJniSignEnabled()) {
            val internalResult = createClientSign(paramsTreeMap, privateKeyStr);
            logDebug("createClientSignV4Internal", internalResult)
            val jniResult = NativeSign.createClientSignV4WithJNI(paramsTreeMap, privateKeyStr)
            logDebug("createClientSignV4WithJNI",jniResult!!)
            if (jniResult == internalResult) matchCount++
            if (++totalCount%10==0){
                logDebug("same percent",(matchCount/totalCount).toString())
            }
            return jniResult
        }
        return createClientSign(paramsTreeMap, privateKeyStr)
    }

    /**
     * The face verification (FaceID) signature, valid from [currentTime] until [expireTime] (Unix
     * seconds): Base64 of HMAC-SHA1("a=<apiKey>&b=<expire>&c=<current>&d=<random>", secret)
     * followed by that plain text.
     */
    fun sign(apiKey: String, secretKey: String, currentTime: Long, expireTime: Long): String {
        // The random value goes into field d, so repeated calls with the same times produce
        // different signatures.
        val random = java.util.Random().nextInt(Int.MAX_VALUE)
        val plain = "a=$apiKey&b=$expireTime&c=$currentTime&d=$random".toByteArray(Charsets.UTF_8)
        val mac = javax.crypto.Mac.getInstance("HmacSHA1")
        mac.init(javax.crypto.spec.SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        // The 20-byte HMAC comes before the plain text in the Base64 output, and NO_WRAP keeps the
        // output on one line with no line breaks.
        return android.util.Base64.encodeToString(mac.doFinal(plain) + plain, android.util.Base64.NO_WRAP)
    }

}
