/*
 * Parcelable inline class keeping a Long transaction identifier apart from ticket identifiers.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class QrCodeTransactionId(
    val value: Long
) : Parcelable
