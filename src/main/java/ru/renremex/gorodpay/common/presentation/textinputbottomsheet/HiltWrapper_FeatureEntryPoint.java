package ru.renremex.gorodpay.common.presentation.textinputbottomsheet;

/**
 * The Hilt entry point for [FeatureEntryPoint].
 */
public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
