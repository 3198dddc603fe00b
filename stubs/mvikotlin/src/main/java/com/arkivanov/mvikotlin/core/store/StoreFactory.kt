/*
 * Stand-in for MVIKotlin's StoreFactory (not served): builds a store from an initial state, an
 * optional bootstrapper, an executor factory and a reducer. Without a reducer the state never
 * changes; without a bootstrapper no action is sent.
 */
package com.arkivanov.mvikotlin.core.store

interface StoreFactory {

    fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> create(
        name: String? = null,
        initialState: State,
        bootstrapper: Bootstrapper<Action>? = null,
        executorFactory: () -> Executor<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message> = Reducer { this },
    ): Store<Intent, State, Label>
}
