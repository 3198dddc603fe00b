/*
 * Provides SettingsBinder's view-model factory from a binder Provider rather than an instance, so
 * binders are made only when requested.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object SettingsDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<SettingsBinder>): ViewModelFactory<SettingsBinder> = ViewModelFactory(provider)
}
