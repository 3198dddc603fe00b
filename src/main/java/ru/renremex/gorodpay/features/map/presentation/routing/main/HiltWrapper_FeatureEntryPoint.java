/*
 * Extends FeatureEntryPoint without adding members, so it exposes exactly the same methods.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main;

public interface HiltWrapper_FeatureEntryPoint extends ru.renremex.gorodpay.features.map.presentation.routing.main.FeatureEntryPoint {
}
