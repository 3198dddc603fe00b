/*
 * Interface extending this package's FeatureEntryPoint with no members added.
 */
package ru.renremex.gorodpay.rates.presentation.ticket;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
