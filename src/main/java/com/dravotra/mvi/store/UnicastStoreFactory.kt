/*
 * The app's StoreFactory. Its stores hold the state in a behaviour subject (every observer gets
 * the current state first) and send labels through a UnicastSubject, so a label published while
 * no view listens, for example by the bootstrapper during creation or while the screen is
 * stopped, waits for the view and reaches it once. The store starts at once: the executor gets
 * its callbacks, then the bootstrapper sends its actions.
 */
package com.dravotra.mvi.store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

object UnicastStoreFactory : StoreFactory {

    override fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> create(
        name: String?,
        initialState: State,
        bootstrapper: Bootstrapper<Action>?,
        executorFactory: () -> Executor<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message>
    ): Store<Intent, State, Label> =
        UnicastStore(name, initialState, bootstrapper, executorFactory(), reducer).also { it.init() }
}
