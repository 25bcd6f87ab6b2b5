// Stand-in for Tencent MMKV (native key-value store): the members the app calls, each store kept in a file under the folder given to initialize().
package com.tencent.mmkv

import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = Properties()

    init {
        if (file.exists()) file.inputStream().use { values.load(it) }
    }

    // Each value is kept as "<type>:<text>"; a read converts it back to the asked type.
    private fun put(key: String?, type: Char, value: Any?): Boolean = synchronized(values) {
        if (key == null) return false
        if (value == null) values.remove(key) else values.setProperty(key, "$type:$value")
        save()
        true
    }

    private fun raw(key: String?): String? = synchronized(values) {
        if (key == null) null else values.getProperty(key)?.substring(2)
    }

    private fun save() {
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
    }

    fun encode(key: String?, value: String?): Boolean = put(key, 'S', value)
    fun encode(key: String?, value: Int): Boolean = put(key, 'I', value)
    fun encode(key: String?, value: Boolean): Boolean = put(key, 'B', value)
    fun encode(key: String?, value: Float): Boolean = put(key, 'F', value)
    fun encode(key: String?, value: Long): Boolean = put(key, 'L', value)

    fun decodeString(key: String?): String? = raw(key)
    fun decodeString(key: String?, defaultValue: String?): String? = raw(key) ?: defaultValue
    fun decodeInt(key: String?, defaultValue: Int): Int = raw(key)?.toIntOrNull() ?: defaultValue
    fun decodeBool(key: String?, defaultValue: Boolean): Boolean = raw(key)?.toBooleanStrictOrNull() ?: defaultValue
    fun decodeFloat(key: String?, defaultValue: Float): Float = raw(key)?.toFloatOrNull() ?: defaultValue
    fun decodeLong(key: String?, defaultValue: Long): Long = raw(key)?.toLongOrNull() ?: defaultValue

    fun contains(key: String?): Boolean = synchronized(values) { key != null && values.containsKey(key) }

    fun allKeys(): Array<String>? = synchronized(values) { values.stringPropertyNames().toTypedArray() }

    fun decodeBytes(key: String?): ByteArray? = raw(key)?.toByteArray()

    fun removeValueForKey(key: String?) {
        synchronized(values) {
            if (key != null && values.remove(key) != null) save()
        }
    }

    fun clearAll() {
        synchronized(values) {
            values.clear()
            save()
        }
    }

    companion object {
        const val MULTI_PROCESS_MODE = 2

        private var rootDir: String? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(rootDir: String): String {
            synchronized(instances) {
                if (this.rootDir != rootDir) instances.clear()
                this.rootDir = rootDir
            }
            File(rootDir).mkdirs()
            return rootDir
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int): MMKV = synchronized(instances) {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            instances.getOrPut(mmapID) { MMKV(File(dir, mmapID)) }
        }

        @JvmStatic
        fun defaultMMKV(mode: Int, cryptKey: String?): MMKV = mmkvWithID("mmkv.default", mode)
    }
}
