/*
 * Declares the method a component uses to fill a RouteDetailsFragment's fields.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails;

public interface RouteDetailsFragment_GeneratedInjector {
  void injectRouteDetailsFragment(RouteDetailsFragment routeDetailsFragment);
}
