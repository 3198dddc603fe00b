/*
 * Declares an empty interface that only extends FeatureEntryPoint in the localcards package.
 */
package ru.renremex.gorodpay.cards.presentation.localcards;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
