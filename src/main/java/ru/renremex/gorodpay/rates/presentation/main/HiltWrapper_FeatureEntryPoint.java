/*
 * Interface that extends FeatureEntryPoint and adds no members of its own.
 */
package ru.renremex.gorodpay.rates.presentation.main;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
