/*
 * Exposes a Provider of HelpBinder so the help binder is obtained lazily through get().
 */
package ru.renremex.gorodpay.features.help.presentation.main

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<HelpBinder>
}
