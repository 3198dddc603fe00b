/*
 * Stand-in for MVIKotlin's coroutines BindingsBuilder (not served): inside bind { } each flow is
 * tied to where its values go: a suspend consumer, a view (render) or a store (accept). Both the
 * infix form and the two-argument form are used by the app.
 */
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.view.MviView
import kotlinx.coroutines.flow.Flow

abstract class BindingsBuilder {

    abstract infix fun <T> Flow<T>.bindTo(consumer: suspend (T) -> Unit)

    infix fun <Model : Any> Flow<Model>.bindTo(view: MviView<Model, *>) {
        bindTo { model: Model -> view.render(model) }
    }

    infix fun <Intent : Any> Flow<Intent>.bindTo(store: Store<Intent, *, *>) {
        bindTo { intent: Intent -> store.accept(intent) }
    }

    // The two-argument forms have the JVM signatures of the infix ones, hence their own names.

    @JvmName("bindFlowTo")
    fun <T> bindTo(flow: Flow<T>, consumer: suspend (T) -> Unit) {
        flow bindTo consumer
    }

    @JvmName("bindFlowToView")
    fun <Model : Any> bindTo(flow: Flow<Model>, view: MviView<Model, *>) {
        flow bindTo view
    }

    @JvmName("bindFlowToStore")
    fun <Intent : Any> bindTo(flow: Flow<Intent>, store: Store<Intent, *, *>) {
        flow bindTo store
    }
}
