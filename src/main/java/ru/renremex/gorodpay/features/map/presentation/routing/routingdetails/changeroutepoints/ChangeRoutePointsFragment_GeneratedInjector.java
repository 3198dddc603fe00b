/*
 * Lets ChangeRoutePointsFragment have its injectable fields filled by the injection graph.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints;

public interface ChangeRoutePointsFragment_GeneratedInjector {
  void injectChangeRoutePointsFragment(ChangeRoutePointsFragment changeRoutePointsFragment);
}
