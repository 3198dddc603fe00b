/*
 * Exposes FeatureEntryPoint under a separate interface that adds no members.
 */
package ru.renremex.gorodpay.features.home.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
