/*
 * Re-exposes FeatureEntryPoint under this wrapper type without adding any members.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
