package ru.renremex.gorodpay.ridedetails.presentation.details;

/**
 * Exposes FeatureEntryPoint under a separate interface type that adds no members.
 */
public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
