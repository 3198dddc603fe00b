/*
 * Supplies a ViewModelFactory that creates DateTimeBottomSheetBinder instances from the injected
 * provider.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object DateTimeBottomSheetDIModule {
  @Provides
  internal fun provideVMFactory(
    provider: Provider<DateTimeBottomSheetBinder>,
  ): ViewModelFactory<DateTimeBottomSheetBinder> = ViewModelFactory(provider)
}
