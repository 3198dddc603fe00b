/*
 * Forwards store labels to the dialog's screen: each domain label from the store becomes the
 * matching UI label and is pushed into a subject that the fragment observes.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Intent
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Label
import javax.inject.Inject

class ReceiptSaveDialogBinder @Inject internal constructor(
    store: ReceiptSaveDialogStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<Intent, Any, Label, ReceiptSaveDialogView>(store, dispatchers) {

    /**
     * The fragment observes this in onViewCreated, and each UI label emitted here makes it report
     * a result and dismiss.
     */
    val labelSubject = UnicastSubject<ReceiptSaveDialogView.UiLabel>()

    override fun handleLabel(label: Label) {
        when (label) {
            Label.ReturnSaveToGalleryCode -> labelSubject.onNext(ReceiptSaveDialogView.UiLabel.ReturnSaveToGalleryCode)
            Label.ReturnShareCode -> labelSubject.onNext(ReceiptSaveDialogView.UiLabel.ReturnShareCode)
        }
    }
}
