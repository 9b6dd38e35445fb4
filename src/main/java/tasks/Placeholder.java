/*
 * Empty type used as the ignored resource argument of Lease.create.
 */
package tasks;

public final class Placeholder {
}
