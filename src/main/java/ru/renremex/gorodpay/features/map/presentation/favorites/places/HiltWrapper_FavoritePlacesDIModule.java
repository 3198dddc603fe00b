/*
 * Module that only includes FavoritePlacesDIModule and adds no bindings of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places;

@dagger.Module(includes = FavoritePlacesDIModule.class)
public final class HiltWrapper_FavoritePlacesDIModule {
}
