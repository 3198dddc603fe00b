package com.dravotra.mvi.common

/**
 * Contract for handling one store intent as a suspend call, with the delegating executor passed
 * in.
 */
interface IntentExecutorDelegate<Intent : Any, State : Any, Result : Any, Label : Any> {

    suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<Intent, out Any, State, Result, Label>
    )
}
