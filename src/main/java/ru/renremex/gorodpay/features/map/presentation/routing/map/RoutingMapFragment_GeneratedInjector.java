/*
 * Declares the single method that injects a RoutingMapFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map;

public interface RoutingMapFragment_GeneratedInjector {
  void injectRoutingMapFragment(RoutingMapFragment routingMapFragment);
}
