/*
 * Declares, without bodies, the queries a type checker needs over kotlin-reflect's internal type
 * markers: type arguments and parameters, nullability, flexible bounds, captured and
 * definitely-not-null forms, constructors and supertypes. Types arrive as opaque markers, so every
 * question goes through an implementer of this interface rather than the type itself. Several
 * names are overloaded by parameter type and picked at compile time from the argument's static
 * type. FlexibleType and DynamicType here are this package's own interfaces.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker as CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker as DefinitelyNotNullMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker as TypeArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker

interface TypeSystemContext : TypeSystemBase {
    /**
     * Non-null return, so an out-of-range index has no null result; getArgumentOrNull is the
     * nullable form.
     */
    fun getArgument(type: KotlinTypeMarker, index: Int): TypeArgumentMarker

    /**
     * Redeclared without a body, so every implementer must supply it whatever TypeSystemBase
     * provides.
     */
    override fun identicalArguments(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean

    fun isTypeVariableType(type: KotlinTypeMarker): Boolean

    fun asTypeArgument(type: KotlinTypeMarker): TypeArgumentMarker

    /**
     * Nullable result; callers must handle null before using the captured type.
     */
    fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleTypeMarker?

    fun areEqualTypeConstructors(a: TypeConstructorMarker, b: TypeConstructorMarker): Boolean

    fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean

    fun isClassType(type: SimpleTypeMarker): Boolean

    fun getParameters(constructor: TypeConstructorMarker): List<TypeParameterMarker>

    /**
     * With getParameter, allows an indexed walk from 0 to parametersCount - 1 alongside the list
     * form getParameters.
     */
    fun parametersCount(constructor: TypeConstructorMarker): Int

    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    /**
     * Overloaded with the TypeArgumentMarker version below; the argument's static type decides
     * which runs.
     */
    fun getVariance(parameter: TypeParameterMarker): TypeVariance

    fun getUpperBounds(parameter: TypeParameterMarker): List<KotlinTypeMarker>

    fun isMarkedNullable(type: SimpleTypeMarker): Boolean

    fun isMarkedNullable(type: KotlinTypeMarker): Boolean

    /**
     * The SimpleTypeMarker overload keeps the narrower return type; the KotlinTypeMarker one below
     * returns the general marker.
     */
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleTypeMarker

    fun withNullability(type: KotlinTypeMarker, nullable: Boolean): KotlinTypeMarker

    fun isStarProjection(argument: TypeArgumentMarker): Boolean

    fun getVariance(argument: TypeArgumentMarker): TypeVariance

    fun getType(argument: TypeArgumentMarker): KotlinTypeMarker

    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean

    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean

    fun isSingleClassifierType(type: SimpleTypeMarker): Boolean

    fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean

    /**
     * Nullable; original takes the resulting marker back to a SimpleTypeMarker.
     */
    fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullMarker?

    fun original(type: DefinitelyNotNullMarker): SimpleTypeMarker

    fun asSimpleType(type: KotlinTypeMarker): SimpleTypeMarker?

    fun asFlexibleType(type: KotlinTypeMarker): FlexibleType?

    fun isError(type: KotlinTypeMarker): Boolean

    fun isDynamic(type: KotlinTypeMarker): Boolean

    /**
     * isDynamic answers yes or no, while this narrows a FlexibleType to this package's DynamicType
     * or null.
     */
    fun asDynamicType(type: FlexibleType): DynamicType?

    fun lowerBound(type: FlexibleType): SimpleTypeMarker

    /**
     * lowerBound and upperBound need a FlexibleType, such as one from asFlexibleType, and return
     * non-null simple types.
     */
    fun upperBound(type: FlexibleType): SimpleTypeMarker

    fun isStubType(type: SimpleTypeMarker): Boolean

    fun getTypeParameterClassifier(constructor: TypeConstructorMarker): TypeParameterMarker?

    fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean

    fun lowerType(type: CapturedTypeMarker): KotlinTypeMarker?

    fun captureStatus(type: CapturedTypeMarker): CaptureStatus

    /**
     * Takes the constructor type that typeConstructor(CapturedTypeMarker) returns.
     */
    fun projection(capturedType: CapturedTypeConstructor): TypeArgumentMarker

    fun isOldCapturedType(type: CapturedTypeMarker): Boolean

    fun getArguments(type: KotlinTypeMarker): List<TypeArgumentMarker>

    fun argumentsCount(type: KotlinTypeMarker): Int

    /**
     * Nullable counterpart of getArgument for simple types.
     */
    fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeArgumentMarker?

    fun isDenotable(constructor: TypeConstructorMarker): Boolean

    fun isStubTypeForBuilderInference(type: SimpleTypeMarker): Boolean

    fun hasRecursiveBounds(parameter: TypeParameterMarker, constructor: TypeConstructorMarker?): Boolean

    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean

    fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean

    fun getTypeParameter(type: TypeVariableTypeConstructorMarker): TypeParameterMarker?

    fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker?

    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentList

    fun isCapturedType(type: KotlinTypeMarker): Boolean

    /**
     * Member operator with two parameters, so it is written as context[list, index]; size gives
     * the list's count.
     */
    operator fun get(list: TypeArgumentList, index: Int): TypeArgumentMarker

    fun size(list: TypeArgumentList): Int

    fun isPrimitiveType(type: SimpleTypeMarker): Boolean

    fun isRawType(type: KotlinTypeMarker): Boolean

    fun hasFlexibleNullability(type: KotlinTypeMarker): Boolean

    fun isNullableType(type: KotlinTypeMarker): Boolean

    fun isNotNullTypeParameter(type: KotlinTypeMarker): Boolean

    fun typeConstructor(type: SimpleTypeMarker): TypeConstructorMarker

    /**
     * Third typeConstructor overload; it returns the captured constructor type that projection
     * accepts.
     */
    fun typeConstructor(type: CapturedTypeMarker): CapturedTypeConstructor

    /**
     * Takes any KotlinTypeMarker and returns non-null, unlike upperBound and lowerBound, which
     * require a FlexibleType.
     */
    fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleTypeMarker

    fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleTypeMarker

    fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker

    fun typeConstructor(type: KotlinTypeMarker): TypeConstructorMarker

    fun supertypes(constructor: TypeConstructorMarker): Collection<KotlinTypeMarker>

    fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker

    /**
     * Result type is kotlin-reflect's TypeCheckerState.SupertypesPolicy.
     */
    fun substitutionSupertypePolicy(type: SimpleTypeMarker): TypeCheckerState.SupertypesPolicy

    /**
     * Nullable list; callers must handle null separately from an empty list.
     */
    fun fastCorrespondingSupertypes(type: SimpleTypeMarker, constructor: TypeConstructorMarker): List<SimpleTypeMarker>?

    fun intersectTypes(types: List<KotlinTypeMarker>): KotlinTypeMarker

    fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<KotlinTypeMarker>

    fun isNothing(type: KotlinTypeMarker): Boolean

    fun isIntersection(constructor: TypeConstructorMarker): Boolean

    /**
     * Constructor-level check beside isIntegerLiteralType, which takes a SimpleTypeMarker.
     */
    fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean
}
