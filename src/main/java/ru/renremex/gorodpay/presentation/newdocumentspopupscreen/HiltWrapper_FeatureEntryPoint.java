package ru.renremex.gorodpay.presentation.newdocumentspopupscreen;

/**
 * Hilt wrapper around {@link FeatureEntryPoint}.
 */
public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
