/*
 * Parcelable launch argument for the payment methods screen; the start screen defaults to null.
 */
package ru.renremex.gorodpay.paymentcards.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentMethodsStartScreen

@Parcelize
data class PaymentMethodsScreenModel(
    val startScreen: PaymentMethodsStartScreen? = null,
) : Parcelable
