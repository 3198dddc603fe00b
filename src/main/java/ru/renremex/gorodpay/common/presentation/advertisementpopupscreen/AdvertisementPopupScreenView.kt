/*
 * Declares the popup view's contract: it sends store intents and takes an untyped model, and
 * UiLabel names the two events after which the fragment dismisses.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.AdvertisementPopupScreenStore

interface AdvertisementPopupScreenView : BaseView<Any, AdvertisementPopupScreenStore.Intent> {

    sealed interface UiLabel {
        object ActionButtonClicked : UiLabel
        object Close : UiLabel
    }
}
