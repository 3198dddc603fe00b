/*
 * Adds no members and exposes only what FeatureEntryPoint declares, under another type.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
