/*
 * A Parcelable enum of profile start screens, including one that creates an SBP subscription.
 */
package ru.renremex.gorodpay.core.domain.model.settingsmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProfileStartScreen: Parcelable {
    EMAIL, PAYMENT_METHODS, CREATE_SBP_SUBSCRIPTION
}
