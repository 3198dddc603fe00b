/*
 * Supplies the ViewModelFactory that builds a ConfirmReplenishBinder from its injected Provider
 * whenever the factory needs one.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object ConfirmReplenishDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<ConfirmReplenishBinder>): ViewModelFactory<ConfirmReplenishBinder> {
        return ViewModelFactory(provider)
    }
}
