package types.approximation

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Holds the in and out projections of a type parameter.
 */
class VarianceProjections(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinType, val outProjection: KotlinType) {
    /**
     * True when the in and out projections compare equal under qqMq_2.`M$qP`.qPqq.
     */
    inline fun areProjectionsEqual() = KotlinTypeChecker.DEFAULT.isSubtypeOf(inProjection, outProjection)
}
