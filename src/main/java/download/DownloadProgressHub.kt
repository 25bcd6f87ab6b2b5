/*
 * Broadcasts download progress percentages and failures to the listeners registered at that
 * moment, in the order they registered.
 */
package download

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes a running download's progress and failure on to every registered listener.
 */
object DownloadProgressHub {

    interface Listener {
        fun onProgress(percent: Int)

        fun onFailed()
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun register(listener: Listener) {
        // Registering the same listener twice keeps a single entry, so it is notified once.
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyProgress(percent: Int) {
        listeners.forEach { it.onProgress(percent) }
    }

    fun notifyFailed() {
        listeners.forEach { it.onFailed() }
    }
}
