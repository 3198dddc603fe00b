/*
 * Declares no members; everything it offers comes from FeatureEntryPoint.
 */
package ru.renremex.gorodpay.features.profile.presentation.main;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
