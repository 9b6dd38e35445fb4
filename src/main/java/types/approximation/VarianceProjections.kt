package types.approximation

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.qqMq_2
import kotlin.reflect.jvm.internal.impl.types.`q$$$Mp_2`

/**
 * Holds the in and out projections of a type parameter.
 */
class VarianceProjections(val typeParameter: TypeParameterDescriptor, val inProjection: `q$$$Mp_2`, val outProjection: `q$$$Mp_2`) {
    /**
     * True when the in and out projections compare equal under qqMq_2.`M$qP`.qPqq.
     */
    inline fun areProjectionsEqual() = qqMq_2.`M$qP`.qPqq(inProjection, outProjection)
}
