/*
 * Stand-in for MVIKotlin's LifecycleRegistry (not served): a lifecycle driven from outside
 * through its own callbacks. A late subscriber is brought up to the current state at once, and a
 * destroyed registry forgets its subscribers.
 */
package com.arkivanov.mvikotlin.core.lifecycle

class LifecycleRegistry : Lifecycle, Lifecycle.Callbacks {

    private enum class State { INITIALIZED, CREATED, STARTED, DESTROYED }

    private var state = State.INITIALIZED

    private val subscribers = mutableListOf<Lifecycle.Callbacks>()

    override fun subscribe(callbacks: Lifecycle.Callbacks) {
        if (state == State.DESTROYED) return
        subscribers += callbacks
        if (state >= State.CREATED) callbacks.onCreate()
        if (state >= State.STARTED) callbacks.onStart()
    }

    override fun unsubscribe(callbacks: Lifecycle.Callbacks) {
        subscribers -= callbacks
    }

    override fun onCreate() {
        if (state != State.INITIALIZED) return
        state = State.CREATED
        subscribers.toList().forEach { it.onCreate() }
    }

    override fun onStart() {
        if (state != State.CREATED) return
        state = State.STARTED
        subscribers.toList().forEach { it.onStart() }
    }

    override fun onStop() {
        if (state != State.STARTED) return
        state = State.CREATED
        subscribers.toList().forEach { it.onStop() }
    }

    override fun onDestroy() {
        // A started registry is stopped first, so every subscriber sees a matching stop.
        onStop()
        if (state != State.CREATED && state != State.INITIALIZED) return
        state = State.DESTROYED
        val toNotify = subscribers.toList()
        subscribers.clear()
        toNotify.forEach { it.onDestroy() }
    }
}
