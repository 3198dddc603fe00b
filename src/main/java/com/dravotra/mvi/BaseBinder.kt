/*
 * Binder over one store. Subclasses say how store states become view models (modelFlow), which
 * labels they handle (labelFlow, handleLabel) and how view events become store intents
 * (intentFlow). For each new view, models and labels flow only while the view is started, so
 * nothing is rendered or navigated on a stopped screen and labels wait for the next start; view
 * events reach the store for the view's whole life. The store is disposed with the binder.
 */
package com.dravotra.mvi

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.dravotra.mvi.common.DispatchersProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

abstract class BaseBinder<Intent : Any, State : Any, Label : Any, Event : Any, Model : Any, View : BaseView<Model, Event>>(
    protected val store: Store<Intent, State, Label>,
    private val dispatchers: DispatchersProvider
) : Binder<View>() {

    init {
        binderLifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onDestroy() {
                store.dispose()
            }
        })
    }

    abstract fun modelFlow(): Flow<Model>

    abstract fun labelFlow(): Flow<Label>

    abstract fun intentFlow(view: View): Flow<Intent>

    abstract fun handleLabel(label: Label)

    override fun onViewCreated(view: View) {
        bindFlows(view, dispatchers.main)
    }

    /**
     * Called once per view with the main dispatcher; a subclass may bind with other lifetimes.
     */
    open fun bindFlows(view: View, context: CoroutineContext) {
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, context) {
            modelFlow() bindTo view
            labelFlow() bindTo { handleLabel(it) }
        }
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, context) {
            intentFlow(view) bindTo store
        }
    }
}
