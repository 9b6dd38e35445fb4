/*
 * Reads the index-th actual type argument of an object's generic superclass by reflection; a null
 * object gives null, and a superclass that isn't parameterized throws ClassCastException.
 */
package app.logging

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GenericTypeUtils {
    // 获取对象父类声明的第index个泛型参数类型
    fun <T> getGenericType(obj: Any?, index: Int): T? {
        var type: T? = null
        if (obj != null) {
            val genericSuperclass = obj.javaClass.genericSuperclass as ParameterizedType
            val t = genericSuperclass.actualTypeArguments[index]
            if (t != null) {
                type = t as T
            }
        }
        return type
    }
}
