/*
 * Declares the single hook through which a MetroStationDetailsFragment receives its dependencies.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails;

public interface MetroStationDetailsFragment_GeneratedInjector {
  void injectMetroStationDetailsFragment(MetroStationDetailsFragment metroStationDetailsFragment);
}
