/*
 * Turns popup intents into one-shot labels and never touches state. The store built by
 * LceStatePopupScreenStoreFactory passes each intent to executeIntent. That method publishes a
 * matching label for the screen's observers. State is typed as Any and is never read or
 * dispatched, so the store keeps only its placeholder initial state.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore.Intent
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore.Intent.OnActionButtonClicked
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore.Intent.OnCloseIconClicked
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore.Label

import javax.inject.Inject

class LceStatePopupScreenExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<Intent, Any, Any, Any, Label>(dispatchersProvider) {

    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> Any
    ) {
        // Intent is not sealed, so this when need not be exhaustive, and any other Intent
        // implementation is ignored.
        when (intent) {
            is OnActionButtonClicked -> publish(Label.ButtonClicked(intent.isPrimaryAction))
            is OnCloseIconClicked -> publish(Label.DismissDialog)
        }
    }
}
