/*
 * Empty interface that extends FeatureEntryPoint and adds no methods to it.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
