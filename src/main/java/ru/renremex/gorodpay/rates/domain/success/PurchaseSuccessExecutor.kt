/*
 * Executor for the purchase-success store that turns every user intent into a navigation label.
 * Its message type is Nothing, so it never changes state.
 */
package ru.renremex.gorodpay.rates.domain.success

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

class PurchaseSuccessExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<PurchaseSuccessStore.Intent, Nothing, PurchaseSuccessStore.State, Nothing, PurchaseSuccessStore.Label>(
    dispatchersProvider
) {

    override suspend fun executeIntent(intent: PurchaseSuccessStore.Intent, getState: () -> PurchaseSuccessStore.State) {
        // Back press and the finish button both publish the same Back label, so the screen exits
        // the same way either way. The when is exhaustive over the sealed Intent, so a new intent
        // must be handled here before the code compiles.
        when (intent) {
            is PurchaseSuccessStore.Intent.OnBackPressed -> publish(PurchaseSuccessStore.Label.Back)
            is PurchaseSuccessStore.Intent.OnFinishClick -> publish(PurchaseSuccessStore.Label.Back)
        }
    }
}
