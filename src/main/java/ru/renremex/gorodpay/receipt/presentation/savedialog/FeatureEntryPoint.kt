/*
 * Declares a Hilt entry point on the receipt save dialog component, through which the fragment
 * obtains a provider for its binder.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogComponent
import javax.inject.Provider

@InstallIn(ReceiptSaveDialogComponent::class)
@EntryPoint
interface FeatureEntryPoint {
    fun getBinder(): Provider<ReceiptSaveDialogBinder>
}
