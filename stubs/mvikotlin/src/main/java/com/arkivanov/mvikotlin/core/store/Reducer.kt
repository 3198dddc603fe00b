/*
 * Stand-in for MVIKotlin's Reducer (not served): folds one message into the state and returns
 * the new state.
 */
package com.arkivanov.mvikotlin.core.store

fun interface Reducer<State, in Message> {

    fun State.reduce(msg: Message): State
}
