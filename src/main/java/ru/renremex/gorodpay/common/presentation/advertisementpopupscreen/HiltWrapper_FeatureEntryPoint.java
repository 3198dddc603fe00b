/*
 * Exposes FeatureEntryPoint under a wrapper interface that adds no members.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
