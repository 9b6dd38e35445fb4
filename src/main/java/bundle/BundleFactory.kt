package bundle

import android.os.Bundle

/**
 * Makes the empty Bundle that event values are copied into.
 */
object BundleFactory {
    @JvmStatic
    fun create(): Bundle = Bundle()
}
