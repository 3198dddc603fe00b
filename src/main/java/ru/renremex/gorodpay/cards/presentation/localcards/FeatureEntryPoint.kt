/*
 * Exposes a provider that supplies the local-card registration binder on demand.
 */
package ru.renremex.gorodpay.cards.presentation.localcards

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<RegisterLocalCardByNumberBinder>
}
