/*
 * Exposes the screen's binder provider from a built component, looked up by the fragment.
 */
package ru.renremex.gorodpay.webaction.presentation

import javax.inject.Provider

interface FeatureEntryPoint {

    fun getBinder(): Provider<WebActionBinder>
}
