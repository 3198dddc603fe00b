/*
 * Parcelable argument for the NSPK screen. Only _tidInfo is written to the parcel, and tidInfo is
 * rebuilt from it.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo

@Parcelize
data class BuyQrCodeTicketNspkScreenModel(private val _tidInfo: Parcelable) : Parcelable {
    /**
     * The cast throws at construction if _tidInfo is not a TidInfo.
     */
    @IgnoredOnParcel
    val tidInfo: TidInfo = _tidInfo as TidInfo
}
