/*
 * Binder for a screen whose view renders the store state as it is and sends store intents as its
 * events, so states, labels and events go through unchanged. A screen whose store has labels to
 * act on overrides handleLabel; otherwise labels are ignored.
 */
package com.dravotra.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.dravotra.mvi.common.DispatchersProvider
import kotlinx.coroutines.flow.Flow

abstract class SimpleBinder<Intent : Any, State : Any, Label : Any, View : BaseView<State, Intent>>(
    store: Store<Intent, State, Label>,
    dispatchers: DispatchersProvider
) : BaseBinder<Intent, State, Label, Intent, State, View>(store, dispatchers) {

    override fun modelFlow(): Flow<State> = store.states

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: View): Flow<Intent> = view.events

    override fun handleLabel(label: Label) = Unit
}
