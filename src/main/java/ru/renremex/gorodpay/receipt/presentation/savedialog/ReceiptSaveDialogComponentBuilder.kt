/*
 * Builds the component whose entry point supplies the dialog's binder.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog

import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogComponent

interface ReceiptSaveDialogComponentBuilder {
    fun build(): ReceiptSaveDialogComponent
}
