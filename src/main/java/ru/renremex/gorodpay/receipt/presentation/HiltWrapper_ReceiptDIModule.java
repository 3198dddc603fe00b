/*
 * Declares an empty Dagger module whose only effect is to include ReceiptDIModule.
 */
package ru.renremex.gorodpay.receipt.presentation;

@dagger.Module(includes = ReceiptDIModule.class)
public final class HiltWrapper_ReceiptDIModule {
}
