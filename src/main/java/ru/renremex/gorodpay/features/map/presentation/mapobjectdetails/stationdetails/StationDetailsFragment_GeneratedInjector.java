/*
 * Declares the single method through which a StationDetailsFragment receives its injected fields.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails;

public interface StationDetailsFragment_GeneratedInjector {
  void injectStationDetailsFragment(StationDetailsFragment stationDetailsFragment);
}
