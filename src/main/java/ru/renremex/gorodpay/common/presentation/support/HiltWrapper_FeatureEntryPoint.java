/*
 * Re-exposes FeatureEntryPoint under a Hilt wrapper name without adding any methods.
 */
package ru.renremex.gorodpay.common.presentation.support;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
