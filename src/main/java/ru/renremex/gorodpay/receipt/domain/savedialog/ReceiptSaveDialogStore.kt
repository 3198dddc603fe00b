/*
 * MVIKotlin store contract: each of the two click intents maps to a matching one-shot label, and
 * no state is kept.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The state type is Any because the store holds nothing between intents.
 */
interface ReceiptSaveDialogStore : Store<ReceiptSaveDialogStore.Intent, Any, ReceiptSaveDialogStore.Label> {

    sealed class Intent {
        data object SaveToGalleryClicked : Intent()
        data object ShareClicked : Intent()
    }

    sealed class Label {
        data object ReturnSaveToGalleryCode : Label()
        data object ReturnShareCode : Label()
    }
}
