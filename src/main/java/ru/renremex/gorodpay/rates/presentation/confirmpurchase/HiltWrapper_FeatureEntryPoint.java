/*
 * Extends FeatureEntryPoint without adding methods, exposing the same entry point under another
 * type.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
