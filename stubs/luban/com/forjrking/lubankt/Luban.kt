// Stand-in for KLuban (Luban-style image compression, JitPack only, so no registry serves it):
// plain library code with the builder calls the app makes. Images at or under the ignoreBy size are
// written out as they are; larger ones are decoded (down-sampled when asked) and re-encoded as JPEG
// (PNG when the image has transparency) into the output folder under the renamed name.
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/** Units of the ignoreBy size. */
enum class SizeUnit(val bytes: Long) {
    BYTE(1L), KB(1024L), MB(1024L * 1024L)
}

class Luban private constructor(private val owner: LifecycleOwner) {

    companion object {
        fun with(owner: LifecycleOwner): Luban = Luban(owner)
    }

    fun load(input: InputStream): Builder = Builder(owner, input)

    /** The callbacks of one compression, all called on the main thread. */
    class CompressResult {
        var onStart: () -> Unit = {}
        var onCompletion: () -> Unit = {}
        var onSuccess: (File) -> Unit = {}
        var onError: (Throwable, InputStream?) -> Unit = { _, _ -> }
    }

    class Builder internal constructor(private val owner: LifecycleOwner, private val input: InputStream) {
        private var outDir: String? = null
        private var downSample = true
        private var ignoreBytes = 100L * 1024L
        private var rename: (String) -> String = { it }
        private val result = CompressResult()

        fun setOutPutDir(dir: String?): Builder = apply { outDir = dir }

        /** Several inputs compress at once; one input is one job either way. */
        fun concurrent(concurrent: Boolean): Builder = this

        fun useDownSample(use: Boolean): Builder = apply { downSample = use }

        fun ignoreBy(size: Long, unit: SizeUnit): Builder = apply { ignoreBytes = size * unit.bytes }

        /** Gives the output file's name from the default one. */
        fun rename(block: (String) -> String): Builder = apply { rename = block }

        fun compressObserver(block: CompressResult.() -> Unit): Builder = apply { result.block() }

        fun launch() {
            owner.lifecycleScope.launch(Dispatchers.Main) {
                result.onStart()
                try {
                    val file = withContext(Dispatchers.IO) { compress() }
                    result.onSuccess(file)
                } catch (e: Throwable) {
                    result.onError(e, input)
                } finally {
                    result.onCompletion()
                }
            }
        }

        private fun compress(): File {
            val bytes = input.readBytes()
            val dir = File(outDir ?: throw IllegalStateException("no output folder"))
            dir.mkdirs()
            val out = File(dir, rename("${System.currentTimeMillis()}.jpg"))
            if (bytes.size <= ignoreBytes) {
                out.writeBytes(bytes)
                return out
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            val options = BitmapFactory.Options().apply {
                inSampleSize = if (downSample) sampleSize(bounds.outWidth, bounds.outHeight) else 1
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                ?: throw IllegalArgumentException("not an image")
            val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            FileOutputStream(out).use { bitmap.compress(format, 80, it) }
            bitmap.recycle()
            return out
        }

        /** Halves the size until the longer side is at most 1280 pixels. */
        private fun sampleSize(width: Int, height: Int): Int {
            var sample = 1
            while (maxOf(width, height) / (sample * 2) >= 1280) sample *= 2
            return sample
        }
    }
}
