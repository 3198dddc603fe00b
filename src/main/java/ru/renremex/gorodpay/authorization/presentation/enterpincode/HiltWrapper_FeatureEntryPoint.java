/*
 * Re-exposes FeatureEntryPoint under this wrapper type; it declares nothing further.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
