/*
 * Supplies the Dagger ViewModelFactory for FavoritePlacesBinder, giving it a Provider rather than
 * a ready binder instance.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object FavoritePlacesDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<FavoritePlacesBinder>): ViewModelFactory<FavoritePlacesBinder> {
        return ViewModelFactory(provider)
    }

}
