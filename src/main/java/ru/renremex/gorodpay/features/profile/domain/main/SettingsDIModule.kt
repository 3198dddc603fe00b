/*
 * Dagger module supplying SettingsStore through SettingsStoreFactory.create; being unscoped, each
 * injection calls create again.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import dagger.Module
import dagger.Provides

@Module
object SettingsDIModule {
    @Provides
    internal fun provideSettingsStore(
        factory: SettingsStoreFactory
    ): SettingsStore = factory.create()
}
