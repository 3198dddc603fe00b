/*
 * Supplies a ViewModelFactory that wraps a Provider of EcartaReplenishBinder, so the factory gets
 * its binder from Dagger.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object EcartaReplenishDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<EcartaReplenishBinder>) = ViewModelFactory(provider)
}
