/*
 * Store executor that handles each intent and action in a coroutine of its own scope, on the main
 * dispatcher. By default an intent goes to every intent delegate and an action to every action
 * delegate, in turn, each deciding for itself whether it is concerned; a subclass overrides
 * executeIntent or executeAction to handle them itself. Handlers read the state through getState,
 * change it by dispatching results to the reducer and send one-off labels with publish; getJob
 * starts more work in the same scope. Disposing the executor cancels all of it.
 */
package com.dravotra.mvi.common

import com.arkivanov.mvikotlin.core.store.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class SuspendDelegationExecutor<in Intent : Any, Action : Any, State : Any, Result : Any, Label : Any>(
    dispatchersProvider: DispatchersProvider,
    private val delegates: Set<IntentExecutorDelegate<Intent, State, Result, Label>> = emptySet(),
    private val actionDelegates: Set<ActionExecutorDelegate<Action, State, Result, Label>> = emptySet()
) : Executor<Intent, Action, State, Result, Label> {

    /**
     * A failed handler does not cancel the others.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchersProvider.main)

    val ioDispatcher: CoroutineDispatcher = dispatchersProvider.io

    private var callbacks: Executor.Callbacks<State, Result, Label>? = null

    final override fun init(callbacks: Executor.Callbacks<State, Result, Label>) {
        this.callbacks = callbacks
    }

    final override fun executeIntent(intent: Intent) {
        scope.launch { executeIntent(intent, this@SuspendDelegationExecutor::getState) }
    }

    final override fun executeAction(action: Action) {
        scope.launch { executeAction(action, this@SuspendDelegationExecutor::getState) }
    }

    open suspend fun executeIntent(intent: Intent, getState: () -> State) {
        delegates.forEach { delegate -> delegate.executeIntent(intent, this) }
    }

    open suspend fun executeAction(action: Action, getState: () -> State) {
        actionDelegates.forEach { delegate -> delegate.executeAction(action, this) }
    }

    fun getState(): State = requireCallbacks().state

    fun dispatch(result: Result) {
        requireCallbacks().onMessage(result)
    }

    fun publish(label: Label) {
        requireCallbacks().onLabel(label)
    }

    fun getJob(block: suspend () -> Unit): Job = scope.launch { block() }

    override fun dispose() {
        scope.cancel()
    }

    private fun requireCallbacks(): Executor.Callbacks<State, Result, Label> =
        checkNotNull(callbacks) { "The executor is used before its store gave it callbacks" }
}
