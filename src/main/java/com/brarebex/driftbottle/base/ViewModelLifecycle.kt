package com.brarebex.driftbottle.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle hooks of a view model added as an observer to its activity's or fragment's lifecycle:
 * each event is handed to the matching hook, then to onAny.
 */
interface ViewModelLifecycle : LifecycleEventObserver {
    fun onActivityCreate()

    fun onActivityDestroy()

    fun onActivityPause()

    fun onActivityResume()

    fun onActivityStart()

    fun onActivityStop()

    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onActivityCreate()
            Lifecycle.Event.ON_START -> onActivityStart()
            Lifecycle.Event.ON_RESUME -> onActivityResume()
            Lifecycle.Event.ON_PAUSE -> onActivityPause()
            Lifecycle.Event.ON_STOP -> onActivityStop()
            Lifecycle.Event.ON_DESTROY -> onActivityDestroy()
            Lifecycle.Event.ON_ANY -> {}
        }
        onAny(source, event)
    }
}
