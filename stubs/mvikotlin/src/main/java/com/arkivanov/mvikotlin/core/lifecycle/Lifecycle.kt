/*
 * Stand-in for MVIKotlin's Lifecycle (not served): subscribers are told when the lifecycle is
 * created, started, stopped and destroyed.
 */
package com.arkivanov.mvikotlin.core.lifecycle

interface Lifecycle {

    fun subscribe(callbacks: Callbacks)

    fun unsubscribe(callbacks: Callbacks)

    interface Callbacks {
        fun onCreate()
        fun onStart()
        fun onStop()
        fun onDestroy()
    }
}
