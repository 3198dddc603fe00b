/*
 * Re-exposes FeatureEntryPoint under a wrapper interface that adds no methods.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
