/*
 * Exposes a ViewModelFactory for AboutBinder built from a Provider, so Dagger hands over a source
 * of binders instead of an already constructed binder.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object AboutDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: @JvmSuppressWildcards Provider<AboutBinder>
    ): ViewModelFactory<AboutBinder> {
        return ViewModelFactory(provider)
    }
}
