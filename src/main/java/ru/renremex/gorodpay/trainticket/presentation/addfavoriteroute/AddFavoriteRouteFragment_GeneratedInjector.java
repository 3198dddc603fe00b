/*
 * Declares the hook through which a component injects AddFavoriteRouteFragment's fields.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute;

public interface AddFavoriteRouteFragment_GeneratedInjector {
  void injectAddFavoriteRouteFragment(AddFavoriteRouteFragment addFavoriteRouteFragment);
}
