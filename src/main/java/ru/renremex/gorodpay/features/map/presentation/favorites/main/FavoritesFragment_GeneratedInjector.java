/*
 * Declares the hook through which the component injects FavoritesFragment's members.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
