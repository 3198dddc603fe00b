/*
 * A Dagger module whose only content is an include of FavoritesDIModule's bindings.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main;

import dagger.Module;

@Module(
    includes = FavoritesDIModule.class
)
public final class HiltWrapper_FavoritesDIModule {
}
