/*
 * Short names for the popup's delegate and executor types. Intents and labels are typed, and the
 * remaining type slots are Any because the store keeps no meaningful state.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor

internal typealias AdvertisementPopupExecutor = IntentExecutorDelegate<
        AdvertisementPopupScreenStore.Intent, Any,
        Any, AdvertisementPopupScreenStore.Label>
internal typealias AdvertisementPopupSuspendExecutor = SuspendDelegationExecutor<
        AdvertisementPopupScreenStore.Intent, Any,Any,
        Any, AdvertisementPopupScreenStore.Label>
