/*
 * Provides a ViewModelFactory for RatesBinder that wraps Dagger's binder provider, so the
 * ViewModel machinery can create the binder.
 */
package ru.renremex.gorodpay.rates.presentation.main

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object RatesDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<RatesBinder>): ViewModelFactory<RatesBinder> {
        return ViewModelFactory(provider)
    }

}
