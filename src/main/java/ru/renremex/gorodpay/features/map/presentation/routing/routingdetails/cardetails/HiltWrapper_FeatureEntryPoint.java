/*
 * Marks the car-details feature entry point so it can be wrapped and installed.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
