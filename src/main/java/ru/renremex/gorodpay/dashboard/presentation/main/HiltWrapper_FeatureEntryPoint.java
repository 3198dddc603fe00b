/*
 * Adds no members; it re-exposes this package's FeatureEntryPoint under another interface name.
 */
package ru.renremex.gorodpay.dashboard.presentation.main;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
