/*
 * Interface that extends this package's FeatureEntryPoint without adding members.
 */
package ru.renremex.gorodpay.rates.presentation.success;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
