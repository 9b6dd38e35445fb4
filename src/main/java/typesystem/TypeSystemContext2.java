/*
 * Re-declares type-query operations from TypeSystemContext over the Kotlin reflection type-model
 * marker interfaces, with each abstract method marked @Override. The declarations put JetBrains
 * @NotNull hints on parameters and on some return types. Other results, such as those of the as
 * conversions, lowerType and getTypeParameter, carry no such hint. The methods fall into groups:
 * conversions between marker kinds, index-based access to arguments and parameters, predicates on
 * types and constructors, and builders such as intersectTypes and withNullability. Several results
 * are raw List or Collection types, so the compiler does not check their element types.
 */
package typesystem;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker;

import org.jetbrains.annotations.NotNull;

public interface TypeSystemContext2 extends TypeSystemContext {
    @Override
    boolean areEqualTypeConstructors(@NotNull TypeConstructorMarker constructor1, @NotNull TypeConstructorMarker constructor2);
    /**
     * argumentsCount works on any KotlinTypeMarker, while size counts a TypeArgumentListMarker,
     * such as one obtained from asArgumentList.
     */
    @Override
    int argumentsCount(@NotNull KotlinTypeMarker type);
    @Override
    @NotNull TypeArgumentListMarker asArgumentList(@NotNull SimpleTypeMarker type);
    @Override
    CapturedTypeMarker asCapturedType(@NotNull SimpleTypeMarker type);
    @Override
    DefinitelyNotNullTypeMarker asDefinitelyNotNullType(@NotNull SimpleTypeMarker type);
    /**
     * asDynamicType accepts only a FlexibleType, so a general KotlinTypeMarker must first become a
     * FlexibleType, for example through asFlexibleType.
     */
    @Override
    DynamicType asDynamicType(@NotNull FlexibleType type);
    @Override
    FlexibleType asFlexibleType(@NotNull KotlinTypeMarker type);
    @Override
    SimpleTypeMarker asSimpleType(@NotNull KotlinTypeMarker type);
    @Override
    @NotNull TypeArgumentMarker asTypeArgument(@NotNull KotlinTypeMarker type);
    @Override
    SimpleTypeMarker captureFromArguments(@NotNull SimpleTypeMarker type, @NotNull CaptureStatus status);
    @Override
    @NotNull CaptureStatus captureStatus(@NotNull CapturedTypeMarker type);
    @Override
    List fastCorrespondingSupertypes(@NotNull SimpleTypeMarker type, @NotNull TypeConstructorMarker constructor);
    @Override
    @NotNull TypeArgumentMarker get(@NotNull TypeArgumentListMarker arguments, int index);
    @Override
    @NotNull TypeArgumentMarker getArgument(@NotNull KotlinTypeMarker type, int index);
    @Override
    TypeArgumentMarker getArgumentOrNull(@NotNull SimpleTypeMarker type, int index);
    @Override
    @NotNull List getArguments(@NotNull KotlinTypeMarker type);
    @Override
    @NotNull TypeParameterMarker getParameter(@NotNull TypeConstructorMarker constructor, int index);
    @Override
    @NotNull List getParameters(@NotNull TypeConstructorMarker constructor);
    @Override
    @NotNull KotlinTypeMarker getType(@NotNull TypeArgumentMarker argument);
    @Override
    TypeParameterMarker getTypeParameter(@NotNull TypeVariableTypeConstructorMarker constructor);
    @Override
    TypeParameterMarker getTypeParameterClassifier(@NotNull TypeConstructorMarker constructor);
    @Override
    @NotNull List getUpperBounds(@NotNull TypeParameterMarker parameter);
    /**
     * getVariance is overloaded for parameter and argument markers, and Java chooses the overload
     * from the argument's static type at compile time, not from its runtime class.
     */
    @Override
    @NotNull TypeVariance getVariance(@NotNull TypeParameterMarker parameter);
    @Override
    @NotNull TypeVariance getVariance(@NotNull TypeArgumentMarker argument);
    @Override
    boolean hasFlexibleNullability(@NotNull KotlinTypeMarker type);
    @Override
    boolean hasRecursiveBounds(@NotNull TypeParameterMarker parameter, TypeConstructorMarker constructor);
    @Override
    boolean identicalArguments(@NotNull SimpleTypeMarker type1, @NotNull SimpleTypeMarker type2);
    @Override
    @NotNull KotlinTypeMarker intersectTypes(@NotNull List types);
    @Override
    boolean isAnyConstructor(@NotNull TypeConstructorMarker constructor);
    @Override
    boolean isCapturedType(@NotNull KotlinTypeMarker type);
    @Override
    boolean isClassType(@NotNull SimpleTypeMarker type);
    @Override
    boolean isClassTypeConstructor(@NotNull TypeConstructorMarker constructor);
    @Override
    boolean isCommonFinalClassConstructor(@NotNull TypeConstructorMarker constructor);
    @Override
    boolean isDefinitelyNotNullType(@NotNull KotlinTypeMarker type);
    @Override
    boolean isDenotable(@NotNull TypeConstructorMarker constructor);
    @Override
    boolean isDynamic(@NotNull KotlinTypeMarker type);
    @Override
    boolean isError(@NotNull KotlinTypeMarker type);
    @Override
    boolean isIntegerLiteralType(@NotNull SimpleTypeMarker type);
    @Override
    boolean isIntegerLiteralTypeConstructor(@NotNull TypeConstructorMarker constructor);
    @Override
    boolean isIntersection(@NotNull TypeConstructorMarker constructor);
    /**
     * isMarkedNullable has SimpleTypeMarker and KotlinTypeMarker overloads, and which one runs
     * depends on the static type of the expression passed.
     */
    @Override
    boolean isMarkedNullable(@NotNull SimpleTypeMarker type);
    @Override
    boolean isMarkedNullable(@NotNull KotlinTypeMarker type);
    @Override
    boolean isNotNullTypeParameter(@NotNull KotlinTypeMarker type);
    @Override
    boolean isNothing(@NotNull KotlinTypeMarker type);
    @Override
    boolean isNothingConstructor(@NotNull TypeConstructorMarker constructor);
    @Override
    boolean isNullableType(@NotNull KotlinTypeMarker type);
    @Override
    boolean isOldCapturedType(@NotNull CapturedTypeMarker type);
    @Override
    boolean isPrimitiveType(@NotNull SimpleTypeMarker type);
    @Override
    boolean isProjectionNotNull(@NotNull CapturedTypeMarker type);
    @Override
    boolean isRawType(@NotNull KotlinTypeMarker type);
    @Override
    boolean isSingleClassifierType(@NotNull SimpleTypeMarker type);
    @Override
    boolean isStarProjection(@NotNull TypeArgumentMarker argument);
    @Override
    boolean isStubType(@NotNull SimpleTypeMarker type);
    @Override
    boolean isStubTypeForBuilderInference(@NotNull SimpleTypeMarker type);
    @Override
    boolean isTypeVariableType(@NotNull KotlinTypeMarker type);
    @Override
    @NotNull SimpleTypeMarker lowerBound(@NotNull FlexibleType type);
    @Override
    @NotNull SimpleTypeMarker lowerBoundIfFlexible(@NotNull KotlinTypeMarker type);
    @Override
    KotlinTypeMarker lowerType(@NotNull CapturedTypeMarker type);
    @Override
    @NotNull KotlinTypeMarker makeDefinitelyNotNullOrNotNull(@NotNull KotlinTypeMarker type);
    @Override
    @NotNull SimpleTypeMarker original(@NotNull DefinitelyNotNullTypeMarker type);
    @Override
    @NotNull SimpleTypeMarker originalIfDefinitelyNotNullable(@NotNull SimpleTypeMarker type);
    @Override
    int parametersCount(@NotNull TypeConstructorMarker constructor);
    /**
     * The result is a raw Collection rather than a List, so the declared type gives callers
     * neither indexed access nor a fixed order.
     */
    @Override
    @NotNull Collection possibleIntegerTypes(@NotNull SimpleTypeMarker type);
    @Override
    @NotNull TypeArgumentMarker projection(@NotNull CapturedTypeConstructorMarker projection);
    @Override
    int size(@NotNull TypeArgumentListMarker arguments);
    /**
     * The result is TypeCheckerState.SupertypesPolicy, the one return type here taken from
     * TypeCheckerState rather than from the marker package.
     */
    @Override
    @NotNull TypeCheckerState.SupertypesPolicy substitutionSupertypePolicy(@NotNull SimpleTypeMarker type);
    @Override
    @NotNull Collection supertypes(@NotNull TypeConstructorMarker constructor);
    /**
     * typeConstructor has three overloads chosen by static argument type; the CapturedTypeMarker
     * one returns CapturedTypeConstructorMarker instead of TypeConstructorMarker.
     */
    @Override
    @NotNull CapturedTypeConstructorMarker typeConstructor(@NotNull CapturedTypeMarker type);
    @Override
    @NotNull TypeConstructorMarker typeConstructor(@NotNull SimpleTypeMarker type);
    @Override
    @NotNull TypeConstructorMarker typeConstructor(@NotNull KotlinTypeMarker type);
    @Override
    @NotNull SimpleTypeMarker upperBound(@NotNull FlexibleType type);
    @Override
    @NotNull SimpleTypeMarker upperBoundIfFlexible(@NotNull KotlinTypeMarker type);
    /**
     * withNullability is overloaded so that a SimpleTypeMarker argument keeps a SimpleTypeMarker
     * result, and the boolean selects whether the returned type is nullable.
     */
    @Override
    @NotNull SimpleTypeMarker withNullability(@NotNull SimpleTypeMarker type, boolean nullable);
    @Override
    @NotNull KotlinTypeMarker withNullability(@NotNull KotlinTypeMarker type, boolean nullable);
}
