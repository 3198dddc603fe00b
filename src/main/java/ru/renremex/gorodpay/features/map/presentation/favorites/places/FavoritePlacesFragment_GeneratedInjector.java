/*
 * Declares the hook that injects dependencies into a given FavoritePlacesFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places;

public interface FavoritePlacesFragment_GeneratedInjector {
  void injectFavoritePlacesFragment(FavoritePlacesFragment favoritePlacesFragment);
}
