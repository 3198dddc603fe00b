/*
 * Interface that inherits FeatureEntryPoint's members for the search package and adds none.
 */
package ru.renremex.gorodpay.features.map.presentation.search;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
