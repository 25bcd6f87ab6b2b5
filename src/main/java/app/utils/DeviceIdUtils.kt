/*
 * Resolves a device identifier: the platform ANDROID_ID is read and screened against blank and
 * placeholder values. When it is rejected, getDeviceId returns a random UUID saved in private
 * SharedPreferences, so the fallback stays the same across calls until the app's data is cleared.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.content.edit
import java.util.UUID

object DeviceIdUtils {
    const val PREFS_NAME = "device_id_prefs"
    const val FALLBACK_ID_KEY = "fallback_device_id"
    const val INVALID_ANDROID_ID = "9774d56d682e549c"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = getAndroidId(context)
        return if (isValidDeviceId(androidId)) androidId else getFallbackDeviceId(context)
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // Any exception or a null setting becomes an empty string, which isValidDeviceId rejects,
        // so getDeviceId falls back instead of failing.
        return try {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        } catch (ignored: Exception) {
            ""
        }
    }

    // 过滤空值和已知无效的 ANDROID_ID
    fun isValidDeviceId(id: String?): Boolean {
        if (id.isNullOrBlank()) return false
        // Lowercasing makes every check case-insensitive, so an upper-case form of
        // INVALID_ANDROID_ID is rejected too.
        val normalized = id.lowercase()
        if (normalized == INVALID_ANDROID_ID) return false
        if (normalized == "unknown") return false
        if (normalized == "null") return false
        return normalized != "0000000000000000"
    }

    fun getFallbackDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val cached = prefs.getString(FALLBACK_ID_KEY, null)
        // A blank cached value counts as absent and is replaced by a newly generated UUID.
        if (!cached.isNullOrBlank()) {
            return cached
        }

        val generated = UUID.randomUUID().toString()
        prefs.edit { putString(FALLBACK_ID_KEY, generated) }
        return generated
    }
}
