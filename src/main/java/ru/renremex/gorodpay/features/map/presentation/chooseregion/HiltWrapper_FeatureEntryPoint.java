/*
 * Empty subinterface of FeatureEntryPoint. It adds no methods of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
