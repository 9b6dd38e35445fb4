package app.versioning

import app.metadata.BaseVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {
    companion object {
        @JvmField
        val EMPTY = BinaryVersion()
        @JvmField
        val CURRENT = BinaryVersion(1, 0, 7)

        // Reads a count followed by that many version numbers
        @Throws(IOException::class)
        fun read(stream: InputStream): BinaryVersion {
            val dataInput = DataInputStream(stream)
            val size = dataInput.readInt()
            val ints = (1 .. size).map { dataInput.readInt() }.toIntArray()
            return BinaryVersion(*ints)
        }
    }

    override fun isCompatible(): Boolean {
        return isCompatibleWith(CURRENT)
    }
}
