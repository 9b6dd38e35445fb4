/*
 * Empty final type with no members, usable only as a marker.
 */
package api.internal;

public final class NoInstances {
}
