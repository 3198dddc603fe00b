/*
 * Dagger module that gives each injection a new store from the factory, because the provider is
 * unscoped.
 */
package ru.renremex.gorodpay.rates.domain.success

import dagger.Module
import dagger.Provides

@Module
object PurchaseSuccessDIModule {

    @Provides
    internal fun providePurchaseSuccessStore(
        factory: PurchaseSuccessStoreFactory
    ): PurchaseSuccessStore {
        return factory.create()
    }
}
