/*
 * Contract for the popup view: it sends store intents and takes an untyped model, while UiLabel
 * carries one-off events to the fragment.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore

interface LceStatePopupScreenView : BaseView<Any, LceStatePopupScreenStore.Intent> {

    sealed interface UiLabel {
        data class ActionButtonClicked(
            val isPrimaryAction: Boolean
        ) : UiLabel

        object DismissDialog : UiLabel
    }
}
