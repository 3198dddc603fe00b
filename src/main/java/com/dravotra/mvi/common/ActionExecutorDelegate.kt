package com.dravotra.mvi.common

/**
 * Contract for handling one store action as a suspend call, with the delegating executor passed
 * in.
 */
interface ActionExecutorDelegate<Action : Any, State : Any, Result : Any, Label : Any> {

    suspend fun executeAction(
        action: Action,
        executor: SuspendDelegationExecutor<*, Action, State, Result, Label>
    )
}
