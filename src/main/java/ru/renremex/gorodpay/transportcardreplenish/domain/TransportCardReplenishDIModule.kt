/*
 * Dagger module that supplies the feature's store by asking its factory to create one.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import dagger.Module
import dagger.Provides

@Module
object TransportCardReplenishDIModule {

    @Provides
    internal fun provideTransportCardReplenishStore(factory: TransportCardReplenishStoreFactory): TransportCardReplenishStore =
        factory.create()
}
