/*
 * Empty marker type with no members, passed as the RemoteCallBuilder constructor argument.
 */
package api.internal;

public final class ApiPlaceholder {
}
