/*
 * Holds the first two numbers of a version and compares them against a reader's own version.
 * Subclasses supply the reader's version and call isCompatibleWith from isCompatible.
 */
package app.metadata

/**
 * A binary version of serialized metadata (major.minor.patch...), the base of the version a
 * reader finds in a stream's header. A subclass says, through [isCompatible], whether a stream
 * of its version can be read; [isCompatibleWith] is the rule it checks that with.
 */
abstract class BaseVersion(vararg numbers: Int) {
    // A missing number reads as -1, so an empty version is compatible with nothing.
    private val major: Int = numbers.getOrNull(0) ?: -1
    private val minor: Int = numbers.getOrNull(1) ?: -1

    abstract fun isCompatible(): Boolean

    // Readable when the majors match and this minor is not newer than ours; before 1.0 every minor
    // may break, so a 0.x version must match ours exactly in its minor.
    protected fun isCompatibleWith(ourVersion: BaseVersion): Boolean {
        return if (major == 0) {
            ourVersion.major == 0 && minor == ourVersion.minor
        } else {
            // For example 1.3 against ours 1.5 is readable, 1.6 is not, and 2.0 never is; a 0.2
            // stream needs ours to be 0.2.
            major == ourVersion.major && minor <= ourVersion.minor
        }
    }
}
