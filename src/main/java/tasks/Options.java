/*
 * Empty options type that the no-op executor's constructor accepts.
 */
package tasks;

public final class Options {
}
