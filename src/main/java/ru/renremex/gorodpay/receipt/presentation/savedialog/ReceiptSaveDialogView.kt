/*
 * Contract of the save dialog view: it sends store intents, renders no model, and defines the two
 * UI labels for the chosen option.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Intent

interface ReceiptSaveDialogView : BaseView<Any, Intent> {
    sealed class UiLabel {
        object ReturnSaveToGalleryCode : UiLabel()
        object ReturnShareCode : UiLabel()
    }
}
