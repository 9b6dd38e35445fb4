@file:JvmName("PackageFragmentReader")

package app.versioning

import lazyhelpers.PairBuilder
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

// Reads the version header and, if compatible, the package fragment; closes the stream
fun InputStream.readPackageFragment(): Pair<ProtoBuf.PackageFragment?, BinaryVersion> {
    use { stream ->
        val version = BinaryVersion.read(stream)
        val proto = if (version.isCompatible()) {
            val extensionRegistryLite = ExtensionRegistryLite.newInstance()
            LibraryVersion.register(extensionRegistryLite)
            ProtoBuf.PackageFragment.parseFrom(stream, extensionRegistryLite)
        } else {
            null
        }
        return PairBuilder.build(proto, version)
    }
}
