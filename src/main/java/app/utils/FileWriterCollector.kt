package app.utils

import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a byte flow into the file at path.
 */
class FileWriterCollector(private val path: String) : FlowCollector<ByteArray> {

    private var started = false

    override suspend fun emit(value: ByteArray) {
        writeBytes(value)
    }

    private suspend fun writeBytes(bytes: ByteArray) {
        var os: FileOutputStream? = null
        try {
            // The first emission truncates the file; later emissions append, so every chunk of a
            // multi-chunk flow remains on disk.
            os = FileOutputStream(path, started)
            started = true
            os.write(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                os?.flush()
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


}
