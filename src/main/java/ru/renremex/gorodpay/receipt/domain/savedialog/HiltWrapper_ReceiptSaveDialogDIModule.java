/*
 * Dagger module that only includes ReceiptSaveDialogDIModule and contributes no bindings itself.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog;

import dagger.Module;

@Module(
        includes = ReceiptSaveDialogDIModule.class
)
public final class HiltWrapper_ReceiptSaveDialogDIModule {
}
