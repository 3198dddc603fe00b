/*
 * Adds no members of its own; everything comes from FeatureEntryPoint.
 */
package ru.renremex.gorodpay.stories.presentation;

public interface HiltWrapper_FeatureEntryPoint extends ru.renremex.gorodpay.stories.presentation.FeatureEntryPoint {
}
