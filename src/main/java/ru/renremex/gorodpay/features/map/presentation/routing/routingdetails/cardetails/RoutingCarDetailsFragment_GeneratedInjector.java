/*
 * Lets RoutingCarDetailsFragment have its injectable fields filled by the injection graph.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails;

public interface RoutingCarDetailsFragment_GeneratedInjector {
  void injectRoutingCarDetailsFragment(RoutingCarDetailsFragment routingCarDetailsFragment);
}
