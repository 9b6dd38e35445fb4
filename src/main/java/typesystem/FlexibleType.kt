/*
 * Member-less marker placing this package's flexible types under KotlinTypeMarker.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

interface FlexibleType : KotlinTypeMarker
