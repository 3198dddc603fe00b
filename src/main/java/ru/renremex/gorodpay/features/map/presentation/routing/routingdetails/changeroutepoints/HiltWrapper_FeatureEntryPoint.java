/*
 * Marks the change-route-points feature entry point so it can be wrapped and installed.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
