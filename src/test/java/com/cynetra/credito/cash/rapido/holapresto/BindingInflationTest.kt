/*
 * Finds every generated view binding class in two binding packages and inflates each one into a
 * fresh FrameLayout under the app theme. Every failure is gathered instead of the test stopping at
 * the first.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    @After
    fun tearDown() = ShadowRouteTables.resetRouter()

    /** Every view binding in the build inflates its layout and finds each view it binds, of the type it declares. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // Wrapped in AppTheme so the theme attributes used by the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = listOf("com.jalmezo.mexico.databinding", "com.bridenia.basic.databinding")
            .flatMap { ShadowRouteTables.getFileNameByPackageName(context, it) }
            .filter { it.endsWith("Binding") }
        // Guards against the scan finding no classes, which would let the test pass with nothing
        // checked.
        assertTrue(bindings.size > 100)
        val failures = bindings.mapNotNull { name ->
            val type = Class.forName(name)
            try {
                val parent = FrameLayout(context)
                // Bindings of layouts rooted in merge have only inflate(inflater, parent), so the
                // three-argument form is tried first.
                val threeArgs = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (threeArgs != null) {
                    threeArgs.invoke(null, inflater, parent, false)
                } else {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                }
                null
            } catch (e: Exception) {
                // Reflection wraps the layout's error, so the message gives both the direct cause
                // and the deepest one.
                var root: Throwable = e; while (root.cause != null) root = root.cause!!
                "$name: ${(e.cause ?: e)} / $root"
            }
        }
        // Compared with an empty string so that every failing binding is listed in the assertion
        // message.
        assertEquals("", failures.joinToString("\n"))
    }
}
