/*
 * Includes FavoritesDIModule in the graph; declares no bindings of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main;

@dagger.Module(
    includes = {
        FavoritesDIModule.class
    }
)
public final class HiltWrapper_FavoritesDIModule {
}
