/*
 * Holds several identifiers together with a single shared payload.
 */
package app.track

data class TrackEventBatch<T>(
    val ids: List<String>,
    val data: T
)
