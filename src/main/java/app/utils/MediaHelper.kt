/*
 * Keeps at most one MediaRecorder and one MediaPlayer for voice clips stored in a "mic" folder
 * under the app's external files directory. Recording runs startRecording, then stopRecording,
 * which hands back the output path. Playback runs play, which picks a local file or a remote URL
 * and prepares it asynchronously. startPlayback is called once onPrepared fires, and pause or
 * stopPlayer ends playback. Missing clips are fetched in the background by downloadVoice into the
 * same folder that play reads from.
 */
package app.utils

import android.media.MediaPlayer
import android.media.MediaRecorder
import app.aliyun.oss.FileDownloader
import com.brarebex.driftbottle.base.BottleApplication
import java.io.File
import kotlinx.coroutines.flow.catch

object MediaHelper {

    const val TAG = "MediaHelper"

    private var recorder: MediaRecorder? = null

    // Current recording level, scaled to 0..1
    val amplitude: Float
        get() = 1f * (recorder?.maxAmplitude ?: 0) / 32768

    private var player: MediaPlayer? = null

    /**
     * position, duration and isPlaying read the current player and fall back to 0, 0L and false
     * before play has run or after stopPlayer has cleared it.
     */
    val position: Int
        get() = player?.currentPosition ?: 0
    val duration: Long
        get() = player?.duration?.toLong() ?: 0L
    val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    /**
     * Set by startRecording before prepare; stopRecording reports whatever value it last held.
     */
    private var recordingPath: String? = null

    /**
     * Stops and resets in one try and releases in finally, so a failing stop() still releases;
     * recorder is still cleared and the callback still runs, with "" when no path was ever
     * recorded.
     */
    fun stopRecording(onStopped: ((String) -> Unit)? = null) {
        try {
            recorder?.stop()
            recorder?.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            recorder?.release()
        }
        recorder = null
        onStopped?.invoke(recordingPath ?: "")
    }

    /**
     * Acts only on a player created by play, so call it after onPrepared has fired; each call
     * replaces the completion listener.
     */
    fun startPlayback(onCompletion: (() -> Unit)? = null) {
        player?.setOnCompletionListener {
            onCompletion?.invoke()
        }
        player?.start()
    }

    /**
     * player is cleared even when stop or reset throws, so the next play always builds a fresh
     * MediaPlayer.
     */
    fun stopPlayer() {
        try {
            player?.stop()
            player?.reset()
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player = null
    }

    fun startRecording(onStarted: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        try {
            // MediaRecorder needs this order: source, then format and encoder, then output file,
            // then prepare and start; setting them out of order throws.
            val mr = MediaRecorder()
            mr.setAudioSource(MediaRecorder.AudioSource.MIC)
            mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            val dir = BottleApplication.application.getExternalFilesDir(null)?.path + "/mic"
            // The file name is the current time in milliseconds with no extension, so each
            // recording gets a new file in the mic folder.
            var path = "$dir${File.separator}${System.currentTimeMillis()}"
            File(path).run {
                if (parentFile != null && !parentFile.exists()) parentFile?.mkdirs()
            }
            recordingPath = path
            mr.setOutputFile(path)
            recorder = mr
            recorder?.setOnErrorListener(null)
            recorder?.prepare()
            recorder?.start()
            onStarted?.invoke()
        } catch (e: Exception) {
            DebugLogger.logDebug(TAG, "startMicCapture ${e.printStackTrace()}")
            onError?.invoke()
        }
    }


    /**
     * filePath wins over fileName; when both are null or empty, nothing happens and the current
     * player keeps playing.
     */
    fun play(
        fileName: String? = null,
        filePath: String? = null,
        onPrepared: ((Long) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        val path: String? =
            if (!filePath.isNullOrEmpty()) filePath
            else if (fileName.isNullOrEmpty()) null
            else {

                val dir = BottleApplication.application.getExternalFilesDir(null)?.path + "/mic"
                val path = "$dir${File.separator}${fileName}"
                // When the local file is missing, a background download is started and the result
                // object's URL from FileDownloader.getFullUrl is used as the data source.
                if (!File(path).exists()) {
                    downloadVoice(fileName)
                    FileDownloader.getFullUrl(fileName)
                } else path
            }
        if (null == path) return

        try {
            // The previous player is torn down first, so only one MediaPlayer exists at a time.
            stopPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player = MediaPlayer().apply {
            setOnPreparedListener {
                // Inside apply, duration resolves to the new MediaPlayer's length in milliseconds,
                // not to this object's duration property.
                onPrepared?.invoke(duration.toLong())
            }
            setOnErrorListener { mp, what, extra ->
                onError?.invoke()
                // Returning true marks the error as handled, so the completion listener is not
                // invoked for it.
                true
            }
            try {
                setDataSource(path)
                // Preparation runs asynchronously, so a remote URL does not block the caller, and
                // sound only starts with startPlayback.
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                onError?.invoke()
            }
        }
    }

    /**
     * Rewinding to 0 means a later startPlayback plays from the beginning instead of resuming.
     */
    fun pause() {
        player?.pause()
        player?.seekTo(0)
    }

    fun downloadVoice(micPath: String) {
        // This is the same location that play checks, so after the download finishes, a later play
        // with the same name reads the local file.
        val path = BottleApplication.application.getExternalFilesDir(null)
            ?.path + "/mic" + File.separator + micPath
        val file = File(path)
        if (null != file.parentFile && !file.parentFile.exists()) file.parentFile?.mkdirs()
        // Each emitted chunk goes to FileWriterCollector, which truncates the file on the first
        // chunk and appends the rest.
        GlobalScopeUtils.startAsync {
            // Download errors are ignored
            FileDownloader.downloadBytes(micPath)
                .catch { }
                .collect(FileWriterCollector(path))
        }
    }

}
