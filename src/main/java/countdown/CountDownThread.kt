package countdown

/**
 * Counts `duration` milliseconds down on its own thread (the SMS-code resend wait): the listener
 * gets the time left once a second, then (0, true) at the end. cancel() stops it without a last
 * call. One thread per countdown; callers make a new one for each start. Also imported as
 * `CountdownThread` (SignUp01ViewModel).
 */
class CountDownThread : Thread("CountDownThread") {

    fun interface OnCountDownListener {
        fun onCountDown(time: Long, finish: Boolean)
    }

    var duration: Long = 60 * 1000L

    @Volatile
    private var listener: OnCountDownListener? = null

    @Volatile
    private var cancelled = false

    init {
        // As a daemon, a running countdown does not keep the JVM from exiting.
        isDaemon = true
    }

    fun setListener(listener: OnCountDownListener?) {
        this.listener = listener
    }

    fun setCallback(callback: OnCountDownListener?) = setListener(callback)

    fun cancel() {
        cancelled = true
        // The interrupt wakes a pending sleep so cancel acts at once. The flag covers an interrupt
        // that lands outside sleep.
        interrupt()
    }

    override fun run() {
        val end = System.currentTimeMillis() + duration
        try {
            while (!cancelled) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) break
                // The listener runs on this thread, not the main thread.
                listener?.onCountDown(left, false)
                // Sleeps at most the time left, so the end is not late. With 2500 ms left, calls
                // come at 2500, 1500 and 500, then (0, true).
                Thread.sleep(minOf(1000L, left))
            }
        } catch (e: InterruptedException) {
            return
        }
        if (!cancelled) listener?.onCountDown(0, true)
    }
}
