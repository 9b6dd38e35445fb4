package types.approximation

/**
 * A pair of lower and upper bounds produced during type approximation.
 *
 * @param lower the lower bound of an approximation
 * @param upper the upper bound of an approximation
 */
data class ApproximationBounds<T>(val lower: T, val upper: T)
