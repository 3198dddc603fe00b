/*
 * Lets the fragment fetch the binder provider from its built component.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {

    fun getBinder(): Provider<PaymentMethodsBottomSheetBinder>

}
