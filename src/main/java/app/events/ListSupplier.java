/*
 * A single method, get, yields the current value, whose type is up to the flag.
 */
package app.events;

/**
 * Source of a flag's live value; CachedFlag asks it on worker threads and keeps what it returns.
 */
public interface ListSupplier {

    Object get();
}
