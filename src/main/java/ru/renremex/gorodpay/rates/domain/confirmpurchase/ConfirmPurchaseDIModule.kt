/*
 * Dagger module that supplies ConfirmPurchaseStore by delegating to its factory.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import dagger.Module
import dagger.Provides

@Module
internal object ConfirmPurchaseDIModule {
    /**
     * No scope annotation, so each injection calls create() again.
     */
    @Provides
    internal fun provideConfirmPurchaseStore(factory: ConfirmPurchaseStoreFactory): ConfirmPurchaseStore =
        factory.create()
}
