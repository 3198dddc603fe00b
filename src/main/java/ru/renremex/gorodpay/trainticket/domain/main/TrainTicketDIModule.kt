/*
 * Dagger module that obtains the feature's store from its injected factory.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import dagger.Module
import dagger.Provides

@Module
object TrainTicketDIModule {

    /**
     * Unscoped provider, so every injection calls factory.create() again.
     */
    @Provides
    internal fun provideTrainTicketStore(
        factory: TrainTicketStoreFactory
    ): TrainTicketStore = factory.create()
}
