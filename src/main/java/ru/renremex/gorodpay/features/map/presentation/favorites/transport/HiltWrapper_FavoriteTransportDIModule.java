/*
 * Module that only includes FavoriteTransportDIModule and adds no bindings of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport;

@dagger.Module(includes = FavoriteTransportDIModule.class)
public final class HiltWrapper_FavoriteTransportDIModule {
}
