/*
 * Maps each store intent to exactly one label and never changes state: a back press publishes
 * Back, and a continue click publishes OpenNextScreen. The dispatchers provider is only passed on
 * to the base executor.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

class NfcInformationExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<NfcInformationStore.Intent, Nothing, NfcInformationStore.State, Nothing, NfcInformationStore.Label>(dispatchersProvider) {

    override suspend fun executeIntent(
        intent: NfcInformationStore.Intent,
        getState: () -> NfcInformationStore.State
    ) {
        when (intent) {
            is NfcInformationStore.Intent.OnBackPressed -> {
                publish(NfcInformationStore.Label.Back)
            }

            is NfcInformationStore.Intent.OnContinueClicked -> {
                // The card is read from the current state when the click arrives, so after a
                // restore the restored card is the one sent on.
                publish(NfcInformationStore.Label.OpenNextScreen(getState().card))
            }
        }
    }
}
