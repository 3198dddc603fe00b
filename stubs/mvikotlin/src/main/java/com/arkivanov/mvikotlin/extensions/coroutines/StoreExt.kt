/*
 * Stand-in for MVIKotlin's coroutines extensions of Store (not served): the store's states and
 * labels as flows. Each collection subscribes to the store and drops its subscription when the
 * collection ends; the flow completes when the store is disposed.
 */
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.observer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

val <State : Any> Store<*, State, *>.states: Flow<State>
    get() = callbackFlow {
        val disposable = states(observer(onComplete = { close() }, onNext = { trySend(it) }))
        awaitClose { disposable.dispose() }
    }

val <Label : Any> Store<*, *, Label>.labels: Flow<Label>
    get() = callbackFlow {
        val disposable = labels(observer(onComplete = { close() }, onNext = { trySend(it) }))
        awaitClose { disposable.dispose() }
    }
