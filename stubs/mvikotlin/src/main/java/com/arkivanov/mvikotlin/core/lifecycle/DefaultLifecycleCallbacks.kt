/*
 * Stand-in for MVIKotlin's DefaultLifecycleCallbacks (not served): lifecycle callbacks that do
 * nothing unless overridden, so a subscriber names only the events it cares about.
 */
package com.arkivanov.mvikotlin.core.lifecycle

interface DefaultLifecycleCallbacks : Lifecycle.Callbacks {
    override fun onCreate() = Unit
    override fun onStart() = Unit
    override fun onStop() = Unit
    override fun onDestroy() = Unit
}
