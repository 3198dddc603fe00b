/*
 * Defines the popup store contract: two user intents come in and two labels go out, with Any
 * standing as the state type because no state is kept.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen

import com.arkivanov.mvikotlin.core.store.Store

interface LceStatePopupScreenStore : Store<LceStatePopupScreenStore.Intent, Any, LceStatePopupScreenStore.Label> {
    interface Intent {
        data class OnActionButtonClicked(val isPrimaryAction: Boolean) : Intent
        data object OnCloseIconClicked : Intent
    }

    interface Label {
        data object DismissDialog : Label
        data class ButtonClicked(val isPrimary: Boolean) : Label
    }
}
