/*
 * Pairs one identifier with a payload of any type T.
 */
package app.track

data class TrackEvent<T>(
    val id: String,
    val data: T,
)
