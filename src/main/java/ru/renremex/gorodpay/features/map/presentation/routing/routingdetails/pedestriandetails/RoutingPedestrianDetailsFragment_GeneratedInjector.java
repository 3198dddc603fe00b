/*
 * Declares the single method through which a RoutingPedestrianDetailsFragment instance receives
 * its injected fields.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails;

public interface RoutingPedestrianDetailsFragment_GeneratedInjector {
  void injectRoutingPedestrianDetailsFragment(
      RoutingPedestrianDetailsFragment routingPedestrianDetailsFragment);
}
