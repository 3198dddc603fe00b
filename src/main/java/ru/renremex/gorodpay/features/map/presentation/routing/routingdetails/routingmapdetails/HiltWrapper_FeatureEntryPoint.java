/*
 * Interface that inherits FeatureEntryPoint's members unchanged and declares nothing of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
