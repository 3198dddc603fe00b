/*
 * Module that only includes FavoriteRenameDIModule and adds no bindings of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename;

@dagger.Module(includes = FavoriteRenameDIModule.class)
public final class HiltWrapper_FavoriteRenameDIModule {
}
