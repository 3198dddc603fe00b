/*
 * Wraps the injected binder Provider in a ViewModelFactory, so the binder can be created as a view
 * model.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object RegionSettingsDIModule {

  @Provides
  internal fun provideVMFactory(
    provider: Provider<RegionSettingsBinder>
  ): ViewModelFactory<RegionSettingsBinder> =
    ViewModelFactory(provider)
}
