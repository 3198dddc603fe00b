/*
 * Declares the single method that fills the injected fields of a RideDetailsFragment.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details;

public interface RideDetailsFragment_GeneratedInjector {
  void injectRideDetailsFragment(RideDetailsFragment fragment);
}
