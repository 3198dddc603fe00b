package ru.renremex.gorodpay.core.domain.model.paymentmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentType: Parcelable {
    Spek, Vtb, SbpSubscription, Sbp, GazpromPay, Unknown
}
