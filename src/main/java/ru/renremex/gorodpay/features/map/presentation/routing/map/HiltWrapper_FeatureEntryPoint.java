/*
 * Extends FeatureEntryPoint without adding members, so it exposes the same methods.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map;

public interface HiltWrapper_FeatureEntryPoint extends ru.renremex.gorodpay.features.map.presentation.routing.map.FeatureEntryPoint {
}
