/*
 * Parcelable inline class giving a Long ticket identifier its own type.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class QrCodeTicketId(
    val value: Long
) : Parcelable
