/*
 * Parcelable screen input whose fields seed the store's initial state one for one whenever no
 * saved state exists.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideDetailsScreenModel(
    val cardId: String,
    val cardType: String,
    val ticketNumber: Long,
    val dbsProgram: String?,
    val aggregationId: Long?,
    val isQrRideDetails: Boolean,
) : Parcelable
