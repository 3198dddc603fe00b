package com.dravotra.mvi.common

/**
 * Publishes the fixed label through the executor whenever the incoming intent equals the
 * configured one by equals; any other intent is ignored and nothing is published.
 */
class IntentToLabelExecutorDelegate<Intent : Any, State : Any, Result : Any, Label : Any>(
    private val fromIntent: Intent,
    private val toLabel: Label
) : IntentExecutorDelegate<Intent, State, Result, Label> {

    override suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<Intent, out Any, State, Result, Label>
    ) {
        if (intent == fromIntent) {
            executor.publish(toLabel)
        }
    }
}
