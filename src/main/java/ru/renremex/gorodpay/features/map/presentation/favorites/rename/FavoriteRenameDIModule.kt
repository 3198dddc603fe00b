/*
 * Supplies the view model factory for the rename screen, handing it a Provider rather than a ready
 * binder, so a binder instance is obtained only when the factory requests one.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object FavoriteRenameDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<FavoriteRenameBinder>
    ): ViewModelFactory<FavoriteRenameBinder> = ViewModelFactory(provider)

}
