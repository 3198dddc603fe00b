/*
 * Supplies a ViewModelFactory that wraps a provider of the binder, so the binder comes from the
 * graph only when the factory asks.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object BankCardDetailsDIModule {

    @Provides
    fun provideVMFactory(provider: Provider<BankCardDetailsBinder>): ViewModelFactory<BankCardDetailsBinder> =
        ViewModelFactory(provider)
}
