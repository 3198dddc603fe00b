/*
 * Marks whether a value came from a raw QR scan or manual input.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TidInputType : Parcelable {
    RawQr, ManualInput
}
