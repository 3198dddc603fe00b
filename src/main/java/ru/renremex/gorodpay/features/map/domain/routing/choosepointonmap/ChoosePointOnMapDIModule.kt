/*
 * Dagger module whose only provider returns the store built by the injected factory's create call.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

import dagger.Module
import dagger.Provides

@Module
internal object ChoosePointOnMapDIModule {

    @Provides
    internal fun provideChoosePointOnMapStore(factory: ChoosePointOnMapStoreFactory): ChoosePointOnMapStore =
        factory.create()
}
