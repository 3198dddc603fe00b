/*
 * Exposes FeatureEntryPoint under a wrapper type that adds no members.
 */
package ru.renremex.gorodpay.barcodescanner.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
