/*
 * Brings FavoriteTransportDIModule's bindings into the graph by including that module.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport;

@dagger.Module(includes = FavoriteTransportDIModule.class)
public final class HiltWrapper_FavoriteTransportDIModule {
}
