/*
 * Exposes a javax.inject Provider of CardsActionsScreenBinder so the screen's binder can be
 * obtained on demand.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<CardsActionsScreenBinder>
}
