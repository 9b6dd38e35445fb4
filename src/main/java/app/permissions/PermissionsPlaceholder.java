/*
 * An empty final class that holds no fields or methods.
 */
package app.permissions;

public final class PermissionsPlaceholder {
}
