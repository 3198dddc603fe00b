/*
 * Declares the hook that injects dependencies into a given FavoriteTransportFragment instance.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport;

public interface FavoriteTransportFragment_GeneratedInjector {
  void injectFavoriteTransportFragment(FavoriteTransportFragment favoriteTransportFragment);
}
