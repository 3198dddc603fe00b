/*
 * Parcelable input for the success screen, carrying an optional ticket name.
 */
package ru.renremex.gorodpay.rates.domain.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseSuccessScreenModel(
    val ticketName: String?,
) : Parcelable
