/*
 * Brings AddFavoriteOnMapDIModule into the graph through an empty module wrapper.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap;

@dagger.Module(includes = AddFavoriteOnMapDIModule.class)
public final class HiltWrapper_AddFavoriteOnMapDIModule {
}
