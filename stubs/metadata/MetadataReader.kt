// Stands in for emoji2's package-private MetadataListReader: hands the font buffer on, from its start, to
// MetadataRepo.create, which reads the emoji metadata table out of it.
package metadata

import java.nio.ByteBuffer

object MetadataReader {
    @JvmStatic
    fun read(buffer: ByteBuffer): ByteBuffer = buffer.duplicate().apply { rewind() }
}
