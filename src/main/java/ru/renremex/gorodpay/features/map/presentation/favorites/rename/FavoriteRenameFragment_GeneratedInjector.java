/*
 * Declares the hook that injects dependencies into a given FavoriteRenameFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename;

public interface FavoriteRenameFragment_GeneratedInjector {
  void injectFavoriteRenameFragment(FavoriteRenameFragment favoriteRenameFragment);
}
