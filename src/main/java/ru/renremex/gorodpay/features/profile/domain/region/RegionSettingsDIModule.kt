/*
 * Gives Dagger a RegionSettingsStore by asking the injected RegionSettingsStoreFactory to create
 * one whenever the binding is requested.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import dagger.Module
import dagger.Provides

@Module
internal object RegionSettingsDIModule {

    @Provides
    internal fun provideRegionSettingsStore(factory: RegionSettingsStoreFactory): RegionSettingsStore {
        return factory.create()
    }
}
