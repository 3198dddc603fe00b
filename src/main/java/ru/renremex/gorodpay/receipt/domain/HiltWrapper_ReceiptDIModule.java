/*
 * Dagger module that only pulls in ReceiptDIModule's bindings, adding none itself.
 */
package ru.renremex.gorodpay.receipt.domain;

import dagger.Module;

@Module(
        includes = ReceiptDIModule.class
)
public final class HiltWrapper_ReceiptDIModule {
}
