/*
 * Provides a ViewModelFactory that wraps the binder provider, so the binder is created through the
 * provider rather than injected directly.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object TransportCardReplenishDIModule {

    @Provides
    fun provideVMFactory(provider: Provider<TransportCardReplenishBinder>):
            ViewModelFactory<TransportCardReplenishBinder> = ViewModelFactory(provider)

}
