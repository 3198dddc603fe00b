/*
 * Runs answers-store intents on the dispatchers from the provider. The back intent becomes a Back
 * label, and state is never changed.
 */
package ru.renremex.gorodpay.features.help.domain.answers

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

class AnswersExecutor @Inject constructor(dispatchersProvider: DispatchersProvider) :
    SuspendDelegationExecutor<AnswersStore.Intent, Nothing, AnswersStore.State, Nothing, AnswersStore.Label>(
        dispatchersProvider
    ) {
    override suspend fun executeIntent(
        intent: AnswersStore.Intent,
        getState: () -> AnswersStore.State
    ) {
        // OnBackClicked is the only intent handled. It publishes Label.Back without reading state
        // through getState or dispatching any message.
        when (intent) {
            is AnswersStore.Intent.OnBackClicked -> publish(AnswersStore.Label.Back)
        }
    }
}
