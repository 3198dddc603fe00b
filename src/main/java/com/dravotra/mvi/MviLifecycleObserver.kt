/*
 * Gives the binder a new view lifecycle and drives it from the Android lifecycle of the owner
 * (a fragment's viewLifecycleOwner or an activity): create, start, stop and destroy are passed on
 * as they happen. Creating it is enough; it removes itself when the owner is destroyed.
 */
package com.dravotra.mvi

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

class MviLifecycleObserver(
    binder: Binder<*>,
    lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    private val registry = LifecycleRegistry()

    init {
        binder.viewLifecycleRegistry = registry
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        registry.onCreate()
    }

    override fun onStart(owner: LifecycleOwner) {
        registry.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        registry.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        registry.onDestroy()
        owner.lifecycle.removeObserver(this)
    }
}
