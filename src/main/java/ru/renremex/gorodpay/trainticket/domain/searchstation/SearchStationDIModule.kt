/*
 * Dagger module that provides the station search store; because it is unscoped, each injection
 * calls the factory's create again.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

import dagger.Module
import dagger.Provides

@Module
internal object SearchStationDIModule {

    @Provides
    internal fun provideSearchStationStore(
        factory: SearchStationStoreFactory
    ): SearchStationStore = factory.create()
}
