/*
 * A plain wrapper: build(1, "a") returns Pair(1, "a").
 */
package lazyhelpers

/**
 * Builds a [Pair] of two values (what `first to second` does), for callers that name it.
 */
object PairBuilder {
    fun <A, B> build(first: A, second: B): Pair<A, B> = Pair(first, second)
}
