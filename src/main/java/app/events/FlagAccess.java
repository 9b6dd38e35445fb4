package app.events;

/**
 * The way a flag is read. It has no members: CachedFlag takes one but keeps nothing from it, so it
 * is only a type.
 */
public interface FlagAccess {
}
