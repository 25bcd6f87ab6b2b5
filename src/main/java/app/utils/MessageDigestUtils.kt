/*
 * Hashes a file or a UTF-8 string and renders the digest as lowercase hexadecimal, two characters
 * per byte. fileMd5 streams the file in 1 KB blocks, while the text functions digest the whole
 * string in one call. On the failures each function catches, it prints the stack trace and returns
 * an empty string.
 */
package app.utils

import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MessageDigestUtils {


    /**
     * Returns "" rather than null on any failure, including a missing file; the stream is
     * closed after reading.
     */
    fun fileMd5(path: String): String? {
        try {
            val f = File(path)
            val md = MessageDigest.getInstance("md5")
            FileInputStream(f).use { fis ->
                val buffer = ByteArray(1024)
                var length: Int
                while (true) {
                    // read returns -1 only at end of stream, and a short read feeds just that many
                    // bytes, so a 2500-byte file is digested as 1024, 1024 and 452.
                    length = fis.read(buffer)
                    if (length == -1) break
                    md.update(buffer, 0, length)
                }
            }
            val bytes = md.digest()
            val sb = StringBuffer()
            var i = 0
            val size = bytes.size
            while (i < size) {
                // Masking with 0xff turns a negative byte such as -1 into 255 before formatting,
                // giving "ff" instead of a sign-extended value.
                val s = Integer.toHexString(bytes[i].toInt() and 0xff)
                // Pads single-digit output: byte 0x0a formats as "a" and becomes "0a", so a
                // successful result is always 32 characters.
                if (s.length == 1) sb.append("0")
                sb.append(s)
                ++i
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun textMd5(text: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val strByte = messageDigest.digest(text.toByteArray(StandardCharsets.UTF_8))
            // Evaluates to the digest length, 16 for MD5, and shifting it left once sizes the
            // builder at 32 characters.
            val value = 0xffff and strByte.size and 0xffff

            val md5StrBuff = StringBuilder(value shl 1)
            for (i in strByte.indices) {
                if (strByte[i].toInt() and 0xff < 0x10) {
                    md5StrBuff.append("0")
                }
                md5StrBuff.append(Integer.toHexString(0xFF and strByte[i].toInt()))
            }
            return md5StrBuff.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }


    fun textSha1(text: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("SHA1")
            val strByte = messageDigest.digest(text.toByteArray(StandardCharsets.UTF_8))

            // SHA-1 yields 20 bytes, so the builder holds 40 hex characters.
            val md5StrBuff = StringBuilder(strByte.size shl 1)
            for (i in strByte.indices) {
                if (strByte[i].toInt() and 0xff < 0x10) {
                    md5StrBuff.append("0")
                }
                md5StrBuff.append(Integer.toHexString(0xFF and strByte[i].toInt()))
            }
            return md5StrBuff.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

}
