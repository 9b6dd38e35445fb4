package typesystem

/**
 * Read through lowerBound and upperBound on TypeSystemContext, which both return simple types.
 */
interface FlexibleType : KotlinTypeMarker
