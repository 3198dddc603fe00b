/*
 * Declares no members; everything it offers comes from FeatureEntryPoint.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
