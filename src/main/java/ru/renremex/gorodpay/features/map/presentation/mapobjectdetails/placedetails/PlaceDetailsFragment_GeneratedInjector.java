/*
 * Declares the method a component uses to fill a PlaceDetailsFragment's fields.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails;

public interface PlaceDetailsFragment_GeneratedInjector {
  void injectPlaceDetailsFragment(PlaceDetailsFragment placeDetailsFragment);
}
