/*
 * Adds every built-ins protobuf extension to a caller's registry; register has to run before
 * parsing so the registry already knows those fields.
 */
package app.versioning

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * The protobuf extensions of the built-ins metadata: a package fragment is parsed with a registry
 * that holds them, so its annotation and constant fields are read rather than skipped.
 */
object LibraryVersion {
    fun register(registry: ExtensionRegistryLite) {
        BuiltInsProtoBuf.registerAllExtensions(registry)
    }
}
