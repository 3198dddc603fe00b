/*
 * A Dagger module that builds the receipt store from its factory, once per FeatureScope.
 */
package ru.renremex.gorodpay.receipt.domain

import dagger.Module
import dagger.Provides

@Module
object ReceiptDIModule {


    @FeatureScope
    @Provides
    internal fun provideReceiptStore(
        factory: ReceiptStoreFactory
    ): ReceiptStore = factory.create()
}
