/*
 * Empty final class with no members or behavior.
 */
package api.internal;

public final class Placeholder {}
