/*
 * Parcelable payment filter holding optional start and end dates and the selected period chip, all
 * null by default.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransportCardPaymentsFilterState(
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val installedItem: TransportCardChipType? = null
) : Parcelable
