/*
 * Declares no members of its own; it only re-exposes FeatureEntryPoint under another interface
 * name.
 */
package ru.renremex.gorodpay.dashboard.presentation.info;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
