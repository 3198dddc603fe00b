/*
 * Includes ReceiptServiceModule's bindings in a Dagger module so Hilt can install them.
 */
package ru.renremex.gorodpay.receipt.data;

import dagger.Module;

@Module(
    includes = ReceiptServiceModule.class
)
public final class HiltWrapper_ReceiptServiceModule {
}
