/*
 * Dagger module that builds the store by calling EcartaReplenishStoreFactory.create, and does so
 * on every unscoped injection.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

import dagger.Module
import dagger.Provides

@Module
internal object EcartaReplenishDIModule {

    @Provides
    internal fun provideEcartaReplenishStore(factory: EcartaReplenishStoreFactory): EcartaReplenishStore = factory.create()
}
