/*
 * Enumerates wagon classes carrying no extra data, parcelable so a value fits in a Bundle.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WagonType : Parcelable {
    Shared,
    Soft,
    Luxury,
    Compartment,
    ReservedSeat,
    Sedentary,
    Baggage,
    Unknown
}
