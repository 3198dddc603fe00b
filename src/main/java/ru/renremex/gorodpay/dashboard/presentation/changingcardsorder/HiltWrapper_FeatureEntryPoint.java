/*
 * Exposes FeatureEntryPoint under this name and adds no methods of its own.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
