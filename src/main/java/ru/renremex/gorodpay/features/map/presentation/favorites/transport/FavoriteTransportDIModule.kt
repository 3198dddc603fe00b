/*
 * Provides the binder's ViewModelFactory. The factory wraps a Provider rather than a ready
 * instance, which defers creating the binder to the factory.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object FavoriteTransportDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<FavoriteTransportBinder>
    ): ViewModelFactory<FavoriteTransportBinder> {
        return ViewModelFactory(provider)
    }
}
