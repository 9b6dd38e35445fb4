/*
 * Member-less subtype of this package's FlexibleType, told apart only by type.
 */
package typesystem

interface DynamicType : FlexibleType
