/*
 * Resource subtype that adds nothing; the Lease constructor accepts it.
 */
package tasks;

public final class ResourceWrapper extends Resource { }
