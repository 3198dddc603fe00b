package com.dravotra.mvi.common

/**
 * Contract for handling one store action as a suspend call, with the delegating executor passed
 * in.
 */
interface ActionExecutorDelegate<Action : Any, in State : Any, in Result : Any, out Label : Any> {

    suspend fun executeAction(
        action: Action,
        executor: SuspendDelegationExecutor<out Any, Action, State, Result, Label>
    )
}
