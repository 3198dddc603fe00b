/*
 * Dagger module that only includes the nested ReceiptSaveDialogExecutorsBindingsModule, so its
 * bindings join the graph.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog;

import dagger.Module;

@Module(
        includes = ReceiptSaveDialogDIModule.ReceiptSaveDialogExecutorsBindingsModule.class
)
public final class HiltWrapper_ReceiptSaveDialogDIModule_ReceiptSaveDialogExecutorsBindingsModule {
}
