/*
 * Dagger gets ChooseRegionStore from this unscoped provider, so every injection calls
 * factory.create() and gets a new store.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

import dagger.Module
import dagger.Provides

@Module
object ChooseRegionDIModule {
    @Provides
    internal fun provideChooseRegionStore(factory: ChooseRegionStoreFactory): ChooseRegionStore = factory.create()
}
