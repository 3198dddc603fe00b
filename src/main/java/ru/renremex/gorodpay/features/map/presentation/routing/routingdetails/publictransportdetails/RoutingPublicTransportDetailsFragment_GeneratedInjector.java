/*
 * Declares the single method through which a RoutingPublicTransportDetailsFragment instance has
 * its fields injected.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails;

public interface RoutingPublicTransportDetailsFragment_GeneratedInjector {
  void injectRoutingPublicTransportDetailsFragment(
      RoutingPublicTransportDetailsFragment routingPublicTransportDetailsFragment);
}
