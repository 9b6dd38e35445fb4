package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * Base of TypeSystemContext: a shortcut check the type checker may try before comparing two types'
 * arguments one by one.
 */
interface TypeSystemBase {
    /**
     * True only when the two types' arguments are known to be identical without comparing them;
     * false means "not known", so the caller compares the arguments itself.
     */
    fun identicalArguments(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean = false
}
