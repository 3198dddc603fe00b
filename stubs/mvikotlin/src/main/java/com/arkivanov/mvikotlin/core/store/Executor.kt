/*
 * Stand-in for MVIKotlin's Executor (not served): the store gives it callbacks through init, then
 * hands it intents and bootstrapper actions; it answers by sending messages (reduced into the
 * state) and labels through those callbacks, reading the current state from them.
 */
package com.arkivanov.mvikotlin.core.store

interface Executor<in Intent : Any, in Action : Any, in State : Any, out Message : Any, out Label : Any> {

    fun init(callbacks: Callbacks<State, Message, Label>)

    fun executeIntent(intent: Intent)

    fun executeAction(action: Action)

    fun dispose()

    interface Callbacks<out State, in Message, in Label> {

        val state: State

        fun onMessage(message: Message)

        fun onLabel(label: Label)
    }
}
