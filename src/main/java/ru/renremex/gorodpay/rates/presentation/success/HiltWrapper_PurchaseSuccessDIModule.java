/*
 * Empty Dagger module whose only job is including PurchaseSuccessDIModule's bindings.
 */
package ru.renremex.gorodpay.rates.presentation.success;

import dagger.Module;

@Module(includes = PurchaseSuccessDIModule.class)
public final class HiltWrapper_PurchaseSuccessDIModule {
}
