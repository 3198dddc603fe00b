/*
 * Declares no members; everything it offers comes from FeatureEntryPoint.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
