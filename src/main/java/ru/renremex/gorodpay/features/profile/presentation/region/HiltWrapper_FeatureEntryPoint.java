/*
 * A wrapper type that extends the region FeatureEntryPoint without adding any members of its own.
 */
package ru.renremex.gorodpay.features.profile.presentation.region;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
