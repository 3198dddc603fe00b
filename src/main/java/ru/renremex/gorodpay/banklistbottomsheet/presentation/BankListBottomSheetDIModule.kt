/*
 * Supplies a ViewModelFactory for the binder, wrapping a Provider so the binder is obtained from
 * the graph on demand.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object BankListBottomSheetDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<BankListBottomSheetBinder>,
    ): ViewModelFactory<BankListBottomSheetBinder> = ViewModelFactory(provider)
}
