/*
 * Turns phone-screen intents into one-off labels; back click publishes Back without reading or
 * changing state.
 */
package ru.renremex.gorodpay.features.profile.domain.phone

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

class PhoneExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
): SuspendDelegationExecutor<PhoneStore.Intent, Nothing, PhoneStore.State, Nothing, PhoneStore.Label>(dispatchersProvider) {

    override suspend fun executeIntent(intent: PhoneStore.Intent, getState: () -> PhoneStore.State) {
        // The when is exhaustive over the sealed Intent, so adding an intent forces handling here.
        when (intent) {
            is PhoneStore.Intent.OnBackClicked -> publish(PhoneStore.Label.Back)
        }
    }
}
