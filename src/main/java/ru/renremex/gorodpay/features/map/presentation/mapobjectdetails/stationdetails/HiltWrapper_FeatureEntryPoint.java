/*
 * Marker interface carrying FeatureEntryPoint's members unchanged, adding none.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
