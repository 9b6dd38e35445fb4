/*
 * Empty final class with no fields, constructors or methods.
 */
package appinfo;

public final class AppInfoEmpty {
}
