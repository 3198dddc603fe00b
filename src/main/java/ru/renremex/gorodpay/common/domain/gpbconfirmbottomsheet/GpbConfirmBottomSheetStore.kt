/*
 * MVIKotlin store contract for the confirm sheet. State is Any, so the store carries no data.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

import com.arkivanov.mvikotlin.core.store.Store

interface GpbConfirmBottomSheetStore : Store<GpbConfirmBottomSheetStore.Intent, Any, GpbConfirmBottomSheetStore.Label> {

    /**
     * Intents for the positive and negative buttons and the back press.
     */
    interface Intent {
        data object NegativeClicked : Intent
        data object OnBackPressed : Intent
        data object PositiveClicked : Intent
    }

    /**
     * One-shot results published to the sheet's host.
     */
    interface Label {
        data object ReturnNegativeCode : Label
        data object ReturnPositiveCode : Label
    }
}
