/*
 * Stand-in for MVIKotlin's Store (not served): the members the app calls. A store takes intents
 * through accept, holds the current state, lets observers follow its states and labels, and stops
 * working once disposed.
 */
package com.arkivanov.mvikotlin.core.store

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

interface Store<in Intent : Any, out State : Any, out Label : Any> {

    val state: State

    fun accept(intent: Intent)

    /**
     * The observer gets the current state at once and then every new one.
     */
    fun states(observer: Observer<State>): Disposable

    fun labels(observer: Observer<Label>): Disposable

    fun dispose()
}
