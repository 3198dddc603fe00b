/*
 * A Dagger module whose only content is an include of FavoritePlacesDIModule's bindings.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places;

import dagger.Module;

@Module(
    includes = FavoritePlacesDIModule.class
)
public final class HiltWrapper_FavoritePlacesDIModule {
}
