/*
 * Store built by UnicastStoreFactory. Intents go to the executor; each message the executor sends
 * is reduced into a new state, which observers of the states receive; labels go to the one label
 * observer, or wait for it. After dispose the bootstrapper and executor are disposed, intents are
 * ignored and observers are told the store is complete.
 */
package com.dravotra.mvi.store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.internal.BehaviorSubject

internal class UnicastStore<Intent : Any, Action : Any, Message : Any, State : Any, Label : Any>(
    private val name: String?,
    initialState: State,
    private val bootstrapper: Bootstrapper<Action>?,
    private val executor: Executor<Intent, Action, State, Message, Label>,
    private val reducer: Reducer<State, Message>
) : Store<Intent, State, Label> {

    private val stateSubject = BehaviorSubject(initialState)

    private val labelSubject = UnicastSubject<Label>()

    @Volatile
    private var isDisposed = false

    override val state: State get() = stateSubject.value

    fun init() {
        executor.init(object : Executor.Callbacks<State, Message, Label> {
            override val state: State get() = this@UnicastStore.state

            override fun onMessage(message: Message) {
                if (isDisposed) return
                // One message at a time, so no reduction works on a state another one replaces.
                synchronized(stateSubject) {
                    stateSubject.onNext(with(reducer) { stateSubject.value.reduce(message) })
                }
            }

            override fun onLabel(label: Label) {
                if (isDisposed) return
                labelSubject.onNext(label)
            }
        })
        bootstrapper?.run {
            init { action -> if (!isDisposed) executor.executeAction(action) }
            invoke()
        }
    }

    override fun accept(intent: Intent) {
        if (isDisposed) return
        executor.executeIntent(intent)
    }

    override fun states(observer: Observer<State>): Disposable = stateSubject.subscribe(observer)

    override fun labels(observer: Observer<Label>): Disposable = labelSubject.subscribe(observer)

    override fun dispose() {
        if (isDisposed) return
        isDisposed = true
        bootstrapper?.dispose()
        executor.dispose()
        stateSubject.onComplete()
        labelSubject.onComplete()
    }

    override fun toString(): String = "UnicastStore(${name ?: "unnamed"})"
}
