/*
 * Dagger module supplying a ViewModelFactory that creates CheckAccountBinder from the injected
 * Provider, deferring creation until the factory asks.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object CheckAccountDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<CheckAccountBinder>,
    ): ViewModelFactory<CheckAccountBinder> {
        return ViewModelFactory(provider = provider)
    }
}
