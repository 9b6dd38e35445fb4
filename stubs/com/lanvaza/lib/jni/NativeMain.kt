// Stands in for the in-house native library loader com.lanvaza.lib.jni.NativeMain (a JNI .so that is
// not available on this JVM). The stand-in signing of NativeSign runs in Kotlin, so there is nothing
// to load.
package com.lanvaza.lib.jni

object NativeMain {
    @Volatile
    var isLoaded: Boolean = false
        private set

    @JvmStatic
    fun loadNativeLibrary() {
        isLoaded = true
    }
}
