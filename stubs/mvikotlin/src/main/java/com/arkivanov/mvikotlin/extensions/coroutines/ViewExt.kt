/*
 * Stand-in for MVIKotlin's coroutines extension of MviView (not served): the view's events as a
 * flow, subscribed while it is collected.
 */
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.rx.observer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

val <Event : Any> MviView<*, Event>.events: Flow<Event>
    get() = callbackFlow {
        val disposable = events(observer(onComplete = { close() }, onNext = { trySend(it) }))
        awaitClose { disposable.dispose() }
    }
