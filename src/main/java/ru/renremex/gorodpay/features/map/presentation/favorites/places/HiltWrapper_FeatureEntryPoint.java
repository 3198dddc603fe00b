/*
 * Interface that extends this package's FeatureEntryPoint without adding members.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
