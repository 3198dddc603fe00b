/*
 * Wraps a station's string id so it is not mixed up with other strings.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class StationId(val value: String) : Parcelable
