/*
 * Brings FavoriteRenameDIModule's bindings into the graph by including that module.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename;

@dagger.Module(includes = FavoriteRenameDIModule.class)
public final class HiltWrapper_FavoriteRenameDIModule {
}
