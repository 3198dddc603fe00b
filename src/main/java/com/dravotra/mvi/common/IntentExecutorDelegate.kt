package com.dravotra.mvi.common

/**
 * Contract for handling one store intent as a suspend call, with the delegating executor passed
 * in.
 */
interface IntentExecutorDelegate<in Intent : Any, in State : Any, in Result : Any, out Label : Any> {

    suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<Intent, out Any, State, Result, Label>
    )
}
