/*
 * Parcelable screen argument that carries a TidInfo typed only as Parcelable.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo

@Parcelize
data class BuyQrCodeTicketScreenModel(private val _tidInfo: Parcelable) : Parcelable {

    /**
     * Excluded from the parcel, so it is recomputed by casting _tidInfo after each unparceling.
     */
    @IgnoredOnParcel
    val tidInfo: TidInfo = _tidInfo as TidInfo
}
