/*
 * Adds nothing to FeatureEntryPoint; it only re-exposes its accessors.
 */
package ru.renremex.gorodpay.paymentcards.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
