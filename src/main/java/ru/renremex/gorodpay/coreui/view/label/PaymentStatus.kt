/*
 * String and color resources describing how one payment status is displayed.
 */
package ru.renremex.gorodpay.coreui.view.label

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class PaymentStatus(
    @StringRes val paymentStatusText: Int,
    @ColorRes val paymentStatusColor: Int = 0
)
