/*
 * Supplies a ViewModelFactory that holds a Provider of ExtendedReplenishBinder rather than a ready
 * binder instance.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object ExtendedReplenishDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<ExtendedReplenishBinder>
    ): ViewModelFactory<ExtendedReplenishBinder> = ViewModelFactory(provider)
}
