/*
 * Marker interface inheriting FeatureEntryPoint's members without adding any.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
