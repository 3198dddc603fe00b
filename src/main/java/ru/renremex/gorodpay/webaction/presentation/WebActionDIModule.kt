/*
 * Provides a ViewModelFactory that creates WebActionBinder from an injected provider, so the
 * binder lives as a view model.
 */
package ru.renremex.gorodpay.webaction.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object WebActionDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<WebActionBinder>
    ): ViewModelFactory<WebActionBinder> {
        return ViewModelFactory(provider)
    }
}
