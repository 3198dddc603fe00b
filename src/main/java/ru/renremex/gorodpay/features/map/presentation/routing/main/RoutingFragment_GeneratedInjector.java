/*
 * Declares the single method that injects a RoutingFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main;

public interface RoutingFragment_GeneratedInjector {
  void injectRoutingFragment(RoutingFragment routingFragment);
}
