/*
 * Provides a ViewModelFactory that wraps a Provider rather than a ready binder, so the binder
 * comes from the provider.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object AddFavoriteRouteDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<AddFavoriteRouteBinder>
    ): ViewModelFactory<AddFavoriteRouteBinder> =
        ViewModelFactory(provider)
}
