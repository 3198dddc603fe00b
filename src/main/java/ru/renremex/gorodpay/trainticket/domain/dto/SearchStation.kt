/*
 * Pairs a FromToType with a station that may be null, as one parcelable value.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchStation(
    val type: FromToType,
    val station: Station?
) : Parcelable
