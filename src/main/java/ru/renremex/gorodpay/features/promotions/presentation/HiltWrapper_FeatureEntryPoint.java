/*
 * Adds no members and only extends FeatureEntryPoint, so anything implementing it exposes the same
 * accessors.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
