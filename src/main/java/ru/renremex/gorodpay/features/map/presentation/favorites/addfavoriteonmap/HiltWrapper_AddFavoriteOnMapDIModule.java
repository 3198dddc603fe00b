/*
 * Includes AddFavoriteOnMapDIModule in the graph; declares no bindings of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap;

@dagger.Module(
    includes = {
        AddFavoriteOnMapDIModule.class
    }
)
public final class HiltWrapper_AddFavoriteOnMapDIModule {
}
