/*
 * Marker interface for executors that declares no methods.
 */
package tasks;

public interface Executor2 {
}
