/*
 * Exposes FeatureEntryPoint under a wrapper type without adding any members.
 */
package ru.renremex.gorodpay.features.onboarding.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
