/*
 * A Parcelable single-value enum, so it can be passed through Android bundles or navigation
 * arguments.
 */
package ru.renremex.gorodpay.core.domain.model.paymentmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentMethodsStartScreen: Parcelable {
    CREATE_SBP_SUBSCRIPTION
}
