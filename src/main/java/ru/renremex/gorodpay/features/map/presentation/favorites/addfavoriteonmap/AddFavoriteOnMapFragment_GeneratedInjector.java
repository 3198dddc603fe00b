/*
 * Declares the hook through which the component injects AddFavoriteOnMapFragment's members.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap;

public interface AddFavoriteOnMapFragment_GeneratedInjector {
  void injectAddFavoriteOnMapFragment(AddFavoriteOnMapFragment addFavoriteOnMapFragment);
}
