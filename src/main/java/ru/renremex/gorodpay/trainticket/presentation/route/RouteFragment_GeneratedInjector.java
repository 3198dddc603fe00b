/*
 * Interface through which a RouteFragment receives its injected members.
 */
package ru.renremex.gorodpay.trainticket.presentation.route;

public interface RouteFragment_GeneratedInjector {
  void injectRouteFragment(RouteFragment part);
}
