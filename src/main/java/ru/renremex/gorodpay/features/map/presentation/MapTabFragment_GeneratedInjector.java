/*
 * Declares a single method that injects dependencies into a MapTabFragment.
 */
package ru.renremex.gorodpay.features.map.presentation;

public interface MapTabFragment_GeneratedInjector {
  void injectMapTabFragment(MapTabFragment mapTabFragment);
}
