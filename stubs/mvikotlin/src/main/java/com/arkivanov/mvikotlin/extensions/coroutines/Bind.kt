/*
 * Stand-in for MVIKotlin's coroutines bind (not served): the bindings built in the block run on
 * mainContext between the two lifecycle events the mode names (create to destroy, or start to
 * stop), are cancelled at the closing event and may start again at the next opening one. After
 * the lifecycle is destroyed nothing runs any more.
 */
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun bind(
    lifecycle: Lifecycle,
    mode: BinderLifecycleMode,
    mainContext: CoroutineContext = Dispatchers.Main,
    builder: BindingsBuilder.() -> Unit
) {
    val bindings = mutableListOf<suspend () -> Unit>()
    val bindingsBuilder = object : BindingsBuilder() {
        override fun <T> Flow<T>.bindTo(consumer: suspend (T) -> Unit) {
            val flow = this
            bindings += { flow.collect { consumer(it) } }
        }
    }
    bindingsBuilder.builder()

    lifecycle.subscribe(object : Lifecycle.Callbacks {
        private var scope: CoroutineScope? = null

        private fun start() {
            if (scope != null) return
            val newScope = CoroutineScope(mainContext + Job())
            scope = newScope
            bindings.forEach { binding -> newScope.launch { binding() } }
        }

        private fun stop() {
            scope?.cancel()
            scope = null
        }

        override fun onCreate() {
            if (mode == BinderLifecycleMode.CREATE_DESTROY) start()
        }

        override fun onStart() {
            if (mode == BinderLifecycleMode.START_STOP) start()
        }

        override fun onStop() {
            if (mode == BinderLifecycleMode.START_STOP) stop()
        }

        override fun onDestroy() {
            stop()
            lifecycle.unsubscribe(this)
        }
    })
}
