/*
 * Declares the save dialog's entry point type, which extends FeatureEntryPoint alone.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
