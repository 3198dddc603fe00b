/*
 * Dagger module that supplies MainMapStore by calling create on the injected MainMapStoreFactory.
 */
package ru.renremex.gorodpay.features.map.domain.main

import dagger.Provides

@dagger.Module
object MainMapDIModule {
    @Provides
    internal fun provideMainMapStore(factory: MainMapStoreFactory): MainMapStore =
        factory.create()
}
