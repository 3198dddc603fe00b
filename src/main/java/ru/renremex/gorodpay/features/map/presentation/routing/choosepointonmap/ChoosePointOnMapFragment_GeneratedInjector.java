/*
 * Declares the single method through which a ChoosePointOnMapFragment receives its injected
 * fields.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap;

public interface ChoosePointOnMapFragment_GeneratedInjector {
  void injectChoosePointOnMapFragment(ChoosePointOnMapFragment choosePointOnMapFragment);
}
