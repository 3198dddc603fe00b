/*
 * Wraps the FavoritesBinder provider in a ViewModelFactory, leaving the factory to decide when
 * binders are obtained.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object FavoritesDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<FavoritesBinder>) = ViewModelFactory(provider)
}
