/*
 * Lets callers obtain this screen's binder through an injected provider.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder: Provider<ChangingCardsOrderBinder>
}
