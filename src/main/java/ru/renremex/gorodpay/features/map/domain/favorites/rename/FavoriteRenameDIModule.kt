/*
 * Dagger module that supplies the rename store by asking its injected factory to create one.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import dagger.Module
import dagger.Provides

@Module
object FavoriteRenameDIModule {

    @Provides
    internal fun provideFavoriteRenameStore(factory: FavoriteRenameStoreFactory): FavoriteRenameStore = factory.create()

}
