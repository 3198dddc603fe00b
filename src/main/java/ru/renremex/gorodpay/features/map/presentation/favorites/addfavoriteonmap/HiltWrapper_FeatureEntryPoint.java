/*
 * Re-exposes FeatureEntryPoint under this name without adding any members.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
