/*
 * The store rules the screens rest on: a store made by UnicastStoreFactory over a
 * SuspendDelegationExecutor hands intents and bootstrapper actions to the executor's delegates,
 * reduces the results they dispatch into the state, and delivers each label once, even when it was
 * published before anyone listened.
 */
package com.dravotra.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.rx.observer
import com.dravotra.mvi.common.ActionExecutorDelegate
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.IntentToLabelExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.dravotra.mvi.store.UnicastStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnicastStoreTest {

    /**
     * Add goes to AddDelegate and Ping to IntentToLabelExecutorDelegate.
     */
    private sealed interface Intent {
        data class Add(val amount: Int) : Intent
        data object Ping : Intent
    }

    private data object Start

    private data class Added(val amount: Int)

    private object AddDelegate : IntentExecutorDelegate<Intent, Int, Added, String> {
        override suspend fun executeIntent(
            intent: Intent,
            executor: SuspendDelegationExecutor<Intent, out Any, Int, Added, String>
        ) {
            // The delegate checks the type itself, so a Ping that reaches it dispatches nothing.
            if (intent is Intent.Add) executor.dispatch(Added(intent.amount))
        }
    }

    private object StartDelegate : ActionExecutorDelegate<Start, Int, Added, String> {
        override suspend fun executeAction(
            action: Start,
            executor: SuspendDelegationExecutor<*, Start, Int, Added, String>
        ) {
            // The state is read while bootstrapping, before any intent, so the label is "started
            // with 0".
            executor.publish("started with ${executor.getState()}")
        }
    }

    /**
     * The reducer adds each Added to the state: from 0, Add(2) gives 2 and Add(3) gives 5.
     */
    private fun createStore() = UnicastStoreFactory.create(
        name = "counter",
        initialState = 0,
        bootstrapper = SimpleBootstrapper(Start),
        executorFactory = {
            object : SuspendDelegationExecutor<Intent, Start, Int, Added, String>(
                DispatchersProviderImpl,
                setOf(AddDelegate, IntentToLabelExecutorDelegate(Intent.Ping, "pong")),
                setOf(StartDelegate)
            ) {}
        },
        reducer = Reducer { this + it.amount }
    )

    @Test
    fun intentsReachTheReducerAndLabelsArriveOnce() {
        val store = createStore()
        val states = mutableListOf<Int>()
        // The observer gets the current state 0 at subscription and then one value per reduction;
        // Ping dispatches nothing, so no third change follows the 5.
        store.states(observer(onNext = { states += it }))

        store.accept(Intent.Add(2))
        store.accept(Intent.Add(3))
        store.accept(Intent.Ping)

        assertEquals(listOf(0, 2, 5), states)
        assertEquals(5, store.state)

        // The bootstrapper's label was published before anyone listened: it waited, in order.
        val firstView = mutableListOf<String>()
        // Subscribing and disposing at once still collects both queued labels, so they are
        // delivered synchronously on subscription, in publish order.
        store.labels(observer(onNext = { firstView += it })).dispose()
        assertEquals(listOf("started with 0", "pong"), firstView)

        val nextView = mutableListOf<String>()
        // This listener gets only the new "pong", because the earlier labels were used up by the
        // first listener.
        store.labels(observer(onNext = { nextView += it }))
        store.accept(Intent.Ping)
        assertEquals(listOf("pong"), nextView)

        // After dispose, accepted intents no longer change the state, so it stays 5.
        store.dispose()
        store.accept(Intent.Add(1))
        assertEquals(5, store.state)
    }
}
