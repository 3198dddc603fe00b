/*
 * Supplies the transport card details store to Dagger by asking the injected factory to create
 * one.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import dagger.Module
import dagger.Provides

@Module
object TransportCardDetailsDIModule {

    /**
     * No scope annotation is present, so Dagger calls this again and creates a new store for each
     * injection.
     */
    @Provides
    internal fun provideTransportCardDetailsStore(factory: TransportCardDetailsStoreFactory): TransportCardDetailsStore = factory.create()
}
