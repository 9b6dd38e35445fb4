package types.approximation

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Holds the in and out projections of a type parameter.
 */
class VarianceProjections(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinType, val outProjection: KotlinType) {
    /**
     * True when the in projection is a subtype of the out projection for KotlinTypeChecker.DEFAULT.
     */
    inline fun areProjectionsEqual() = KotlinTypeChecker.DEFAULT.isSubtypeOf(inProjection, outProjection)
}
