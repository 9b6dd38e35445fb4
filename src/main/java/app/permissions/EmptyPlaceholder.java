/*
 * Declares an empty final class with no members or behaviour.
 */
package app.permissions;

public final class EmptyPlaceholder { }
