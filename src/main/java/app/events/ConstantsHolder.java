/*
 * An empty final class that declares no fields or methods.
 */
package app.events;

public final class ConstantsHolder {
}
