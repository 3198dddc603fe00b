/*
 * Gives callers an EnteringCodeBinder on demand through a javax.inject Provider.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<EnteringCodeBinder>
}
