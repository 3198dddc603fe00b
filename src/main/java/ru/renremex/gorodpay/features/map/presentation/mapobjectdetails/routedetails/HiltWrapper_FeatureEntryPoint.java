/*
 * Extends FeatureEntryPoint under a wrapper type and adds no methods.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
