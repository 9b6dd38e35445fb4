package location

import android.location.Location

/**
 * Receives the outcome of a location request: the position, or the reason there is none.
 */
interface LocationResultListener {
    fun onLocationChanged(location: Location?)

    fun onError(s: String?)
}
