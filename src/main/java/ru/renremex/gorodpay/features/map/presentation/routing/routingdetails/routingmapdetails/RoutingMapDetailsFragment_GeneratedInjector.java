/*
 * Declares the injection entry point through which a RoutingMapDetailsFragment receives its
 * dependencies.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails;

public interface RoutingMapDetailsFragment_GeneratedInjector {
  void injectRoutingMapDetailsFragment(
      RoutingMapDetailsFragment routingMapDetailsFragment);
}
