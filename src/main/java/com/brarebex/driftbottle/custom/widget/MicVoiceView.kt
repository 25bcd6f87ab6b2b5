/*
 * Drives a single view through voice recording and playback, drawing a status text in the centre
 * with a row of bars on each side. Public calls such as startCapture, stopCapture,
 * prepareVoicePlay and startPlay forward to MediaHelper and move currentType through the state
 * constants, and updateState turns the current state into displayText. While recording or playing,
 * startVoiceAnim runs a background coroutine that every 100 ms refreshes the text, pushes a new
 * bar height into barHeights and requests a redraw; resetState cancels it and restores the default
 * bars. onDraw and the sampling code run on different threads, so they share barHeights under a
 * lock.
 */
package com.brarebex.driftbottle.custom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brarebex.driftbottle.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.DateUtils
import app.utils.DebugLogger
import app.utils.MediaHelper
import app.utils.ScreenUtils
import java.util.LinkedList
import java.util.Random
import kotlin.math.roundToInt

/**
 * 语音录制和语音播放使用同一个view来显示UI
 */
class MicVoiceView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * States 0x01 to 0x04 belong to recording and 0x05 to 0x09 to playback; currentType holds one
     * of them, and is -1 only until init runs.
     */
    companion object {
        const val STATE_UNRECORDED = 0x01
        const val STATE_RECORDING = 0x02
        const val STATE_RECORD_ERROR = 0x03
        const val STATE_RECORDED = 0x04

        const val STATE_LOADING = 0x05
        const val STATE_PREPARED = 0x06
        const val STATE_PLAYING = 0x07
        const val STATE_PLAY_ERROR = 0x08
        const val STATE_PLAY_READY = 0x09

        /**
         * Once a recording runs longer than this, the animation loop invokes the capture callback
         * and stops.
         */
        const val MAX_RECORD_MS = 60 * 1000
        const val PROGRESS_INTERVAL_MS = 100L

        const val TEXT_SIZE = 42f
        const val BAR_WIDTH = 9f
        const val BAR_GAP = 2
        const val BAR_COUNT = 7


        const val TAG = "MicVoiceView"

        /**
         * Default bar heights in units of BAR_WIDTH; this length of 10 sets how many bars onDraw
         * draws on each side, and barHeights always keeps the same length.
         */
        val BAR_HEIGHTS = intArrayOf(2, 3, 4, 3, 2, 2, 2, 2, 2, 2)
    }

    /**
     * A single Paint is reused for both text and bars, so onDraw sets every property it relies on
     * before each use.
     */
    private val lazyPaint by lazy {
        createPaint()
    }

    private val lazyLineColor by lazy {
        defaultLineColor()
    }

    private val lazyTextColor by lazy {
        defaultTextColor()
    }

    private val barRect = RectF()

    private val barRectMirror = RectF()

    /**
     * Holds the newest sample at the front; addBarSample inserts one value and drops the last, so
     * the bars scroll outward from the text on each tick.
     */
    private val barHeights: LinkedList<Int> = LinkedList()

    private var displayText = ""

    /**
     * Volatile because the animation coroutine reads it off the main thread.
     */
    @Volatile
    private var currentType = -1

    private var recordTimeMs = 0L

    /**
     * Kept so that startPlay can retry a failed playback with the same source.
     */
    private var objectName: String? = null

    private var filePath: String? = null

    /**
     * Set by startCapture and invoked from the animation loop when a recording passes
     * MAX_RECORD_MS.
     */
    private var captureCallback: (() -> Unit)? = null

    private fun getLineColor(): Int {
        return lazyLineColor
    }

    private fun getPaint(): Paint {
        return lazyPaint
    }

    private fun getTextColor(): Int {
        return lazyTextColor
    }

    private fun defaultLineColor(): Int {
        return Color.parseColor("#ff9c00")
    }

    private fun defaultTextColor(): Int {
        return Color.parseColor("#666666")
    }

    private fun createPaint(): Paint {
        return Paint()
    }

    private var job: Job? = null

    init {
        resetBars()
        // Starts in STATE_UNRECORDED, so the idle prompt text shows before any other call.
        prepareCapture()
    }

    fun startPlay() {
        DebugLogger.logInfo(TAG, "startVoicePlay currentType = ${currentType}")
        // Acts as a toggle. While playing, it pauses and returns to the ready text. After an
        // error, it stops the player and prepares the same source again. When prepared or ready,
        // it plays and animates. In loading or recording states the call does nothing.
        if (currentType == STATE_PLAYING) {
            updateState(STATE_PLAY_READY)
            MediaHelper.pause()
            resetState()
        } else if (currentType == STATE_PLAY_ERROR) {
            stopPlay()
            prepareVoicePlay(objectName, filePath)
        } else if (currentType == STATE_PREPARED || currentType == STATE_PLAY_READY) {
            updateState(STATE_PLAYING)
            startVoiceAnim()
            MediaHelper.startPlayback { // 播放完成
                updateState(STATE_PLAY_READY)
                resetState()
            }
        }
    }

    fun resetState() {
        // Cancels the animation coroutine and restores the default bars but leaves currentType
        // unchanged, so callers set the state first.
        job?.cancel()
        resetBars()
        postInvalidate()
    }

    /**
     * isRecorded chooses between the replayable recorded state and the unrecorded prompt; callback
     * is passed to MediaHelper.stopRecording as it is.
     */
    fun stopCapture(callback: ((awsS3ObjectName: String?) -> Unit)? = null, isRecorded: Boolean) {
        DebugLogger.logInfo(TAG, "stopVoiceCapture")
        MediaHelper.stopRecording(callback)
        if (isRecorded) {
            updateState(STATE_RECORDED)
        } else {
            updateState(STATE_UNRECORDED)
        }
        resetState()
    }

    fun stopPlay() {
        DebugLogger.logInfo(TAG, "stopVoicePlay")
        updateState(STATE_PLAY_READY)
        MediaHelper.stopPlayer()
        resetState()
    }

    fun prepareCapture() {
        DebugLogger.logInfo(TAG, "prepareVoiceCapture")
        updateState(STATE_UNRECORDED)
        postInvalidate()
    }

    fun prepareVoicePlay(
        objectName: String?, filePath: String?, callback: ((maxTimeMs: Long) -> Unit)? = null
    ) {
        DebugLogger.logInfo(
            TAG, "prepareVoicePlay objectName = $objectName filePath = $filePath"
        )
        this.objectName = objectName
        this.filePath = filePath
        updateState(STATE_LOADING)
        // On success the caller's callback gets the length as a Long, and STATE_PREPARED then
        // reads MediaHelper.duration for the text; on failure the bars are reset and the error
        // text is shown.
        MediaHelper.play(objectName, filePath, {
            callback?.invoke(it.toLong())
            updateState(STATE_PREPARED)
            postInvalidate()
        }, {
            updateState(STATE_PLAY_ERROR)
            resetState()
            postInvalidate()
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The text is centred by shifting it left by half its measured width and down by minus
        // half of ascent plus descent, which places the glyphs around centerY.
        val centerX = width / 2
        val centerY = height / 2
        getPaint().strokeWidth = 0f
        getPaint().color = getTextColor()
        getPaint().textSize = TEXT_SIZE
        canvas.drawText(
            displayText,
            centerX.toFloat() - getPaint().measureText(displayText) / 2,
            centerY.toFloat() - (getPaint().ascent() + getPaint().descent()) / 2,
            getPaint()
        ) // 文字

        val spaceX = ScreenUtils.dpToPx(100f) // 文字和语音波纹间隔的距离
        getPaint().color = getLineColor()
        getPaint().style = Paint.Style.FILL
        getPaint().strokeWidth = BAR_WIDTH
        getPaint().isAntiAlias = true
        // Locked on the list so that a concurrent resetBars cannot leave it empty while bars are
        // read by index.
        synchronized(barHeights) {
            // Bar i on the right spans from centerX + spaceX/2 + 9 + 18i to 9 px further, and its
            // mirror lies the same distance to the left; e.g. centerX 500 and spaceX 300 give
            // 659..668 and 332..341 for i = 0, and each later bar sits 18 px further out. Each bar
            // is barHeights[i] × 9 px tall, centred on centerY.
            for (i in BAR_HEIGHTS.indices) {
                barRect.left =
                    centerX.toFloat() + spaceX / 2 + BAR_WIDTH + i * 2 * BAR_WIDTH // 扣除文本所占宽度
                barRect.top = centerY.toFloat() - barHeights[i].toFloat() * BAR_WIDTH / 2 // 居中
                barRect.right =
                    centerX.toFloat() + spaceX / 2 + BAR_WIDTH * 2 + i * 2 * BAR_WIDTH // 扣除文本所占宽度
                barRect.bottom =
                    centerY.toFloat() + barHeights[i].toFloat() * BAR_WIDTH / 2 // 居中
                canvas.drawRoundRect(barRect, 6f, 6f, getPaint())

                barRectMirror.left =
                    centerX.toFloat() - spaceX / 2 - BAR_WIDTH * 2 - i * 2 * BAR_WIDTH // 扣除文本所占宽度
                barRectMirror.top = centerY.toFloat() - barHeights[i].toFloat() * BAR_WIDTH / 2
                barRectMirror.right =
                    centerX.toFloat() - spaceX / 2 - BAR_WIDTH - i * 2 * BAR_WIDTH // 扣除文本所占宽度
                barRectMirror.bottom =
                    centerY.toFloat() + barHeights[i].toFloat() * BAR_WIDTH / 2 // 居中
                canvas.drawRoundRect(barRectMirror, 6f, 6f, getPaint())
            }
        }
    }

    @Synchronized
    fun addBarSample() {
        // While recording, the height follows MediaHelper.amplitude: e.g. 0.6 × 5 rounds to 3,
        // plus 2 gives 5, which onDraw draws 45 px tall. Otherwise it is a random 2 or 3, so
        // playback still shows movement.
        val index = if (currentType == STATE_RECORDING) {
            // 语音录制时，显示为声音的大小
            (MediaHelper.amplitude * 5).roundToInt() + 2
        } else {
            // 其他情况下，随机显示
            Random().nextInt(2) + 2
        }
        synchronized(barHeights) {
            // Inserting one value and removing one keeps the list at 10 entries, which onDraw's
            // indexing depends on.
            barHeights.add(0, index)
            barHeights.removeLast()
        }
    }

    private fun resetBars() {
        synchronized(barHeights) {
            barHeights.clear()
            for (i in BAR_HEIGHTS) barHeights.add(i)
        }
    }

    /**
     * The animation loop calls this with no state (-1) to refresh the text for the current state;
     * startTime only matters in STATE_RECORDING.
     */
    fun updateState(state: Int = -1, startTime: Long = 0L) {
        if (state != -1) {
            currentType = state
        }
        displayText = when (currentType) {
            STATE_UNRECORDED -> context.getString(R.string.text_un_record)
            STATE_RECORDING -> {
                // Elapsed time is measured from startTime, and the value stays after recording
                // ends, so STATE_RECORDED shows it.
                recordTimeMs = System.currentTimeMillis() - startTime
                DateUtils.format("ss", recordTimeMs) + "\""
            }

            STATE_RECORD_ERROR -> "record error"

            STATE_RECORDED -> {
                context.getString(R.string.text_click_play) + " " + DateUtils.format(
                    "ss",
                    recordTimeMs
                ) + "\""
            }

            STATE_LOADING -> context.getString(R.string.loading)

            STATE_PREPARED -> {
                // Playback states take their length from MediaHelper.duration instead of the
                // recorded time.
                recordTimeMs = MediaHelper.duration
                context.getString(R.string.text_click_play) + " " + DateUtils.format(
                    "ss",
                    recordTimeMs
                ) + "\""
            }

            STATE_PLAYING -> {
                // Shows the time left, e.g. a 12000 ms length at position 4000 ms leaves 8000 ms.
                DateUtils.format("ss", recordTimeMs - MediaHelper.position) + "\""
            }

            STATE_PLAY_ERROR -> "play error"

            STATE_PLAY_READY -> {
                context.getString(R.string.text_click_play) + " " + DateUtils.format(
                    "ss",
                    recordTimeMs
                ) + "\""
            }

            else -> ""
        }
    }

    private fun startVoiceAnim() {
        // Runs in GlobalScope, so apart from the two break conditions below, only job?.cancel() in
        // resetState stops it.
        job = GlobalScope.launch {
            val initTime = System.currentTimeMillis()
            while (true) {
                // Both a missing Job and a cancelled one end the loop, since the check compares
                // with false.
                if (coroutineContext[Job]?.isCancelled != false) {
                    break
                } else if (currentType == STATE_RECORDING && (System.currentTimeMillis() - initTime) > MAX_RECORD_MS) {
                    captureCallback?.invoke()
                    break
                }
                updateState(startTime = initTime)
                addBarSample()
                // delay is a suspension point, so cancelling the job during the wait ends the
                // coroutine there.
                delay(PROGRESS_INTERVAL_MS)
                // Each tick posts a redraw from the main dispatcher, giving about ten redraws per
                // second.
                withContext(Dispatchers.Main) {
                    postInvalidate()
                }
            }
        }
    }

    fun startCapture(callback: (() -> Unit)? = null) {
        DebugLogger.logInfo(TAG, "startVoiceCapture")
        captureCallback = callback
        // The animation starts only after MediaHelper reports that recording has begun, so elapsed
        // time counts from that point; on failure the error text and default bars are shown.
        MediaHelper.startRecording({
            updateState(STATE_RECORDING)
            startVoiceAnim()
        }, {
            updateState(STATE_RECORD_ERROR)
            resetState()
            postInvalidate()
        })
    }

}
