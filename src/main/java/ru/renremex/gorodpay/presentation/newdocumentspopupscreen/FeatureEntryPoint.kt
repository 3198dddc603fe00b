/*
 * Hilt entry point that gives the fragment a Provider of the popup's binder.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<NewDocumentsPopupScreenBinder>
}
