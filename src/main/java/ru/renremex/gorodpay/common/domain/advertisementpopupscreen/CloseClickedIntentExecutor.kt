/*
 * Turns a close click into a Close label for the screen to observe. It changes no state and only
 * publishes through the SuspendDelegationExecutor it is given.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

/**
 * Intent executor - обработчик намерения [AdvertisementPopupScreenStore.Intent.CloseClicked]
 *
 */
internal class CloseClickedIntentExecutor @Inject constructor() :
    IntentExecutorDelegate<AdvertisementPopupScreenStore.Intent, Any, Any, AdvertisementPopupScreenStore.Label> {
    override suspend fun executeIntent(
        intent: AdvertisementPopupScreenStore.Intent,
        executor: SuspendDelegationExecutor<AdvertisementPopupScreenStore.Intent, *, Any, Any, AdvertisementPopupScreenStore.Label>
    ) {
        // Returns at once for any other intent, such as ActionButtonClicked, and leaves that
        // intent to ButtonClickedIntentExecutor.
        if (intent != AdvertisementPopupScreenStore.Intent.CloseClicked) return
        executor.publish(AdvertisementPopupScreenStore.Label.Close)
    }

}
