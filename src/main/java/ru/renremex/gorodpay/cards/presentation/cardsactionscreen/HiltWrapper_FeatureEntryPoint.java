/*
 * Declares an empty interface that only extends FeatureEntryPoint in the cardsactionscreen
 * package.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
