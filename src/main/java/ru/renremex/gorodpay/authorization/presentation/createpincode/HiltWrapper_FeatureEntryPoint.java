/*
 * Exposes FeatureEntryPoint under this wrapper type, which adds no members of its own.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
