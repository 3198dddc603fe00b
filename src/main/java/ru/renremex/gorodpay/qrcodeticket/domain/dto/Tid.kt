/*
 * Parcelable inline class giving a String value its own Tid type.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Tid(
    val value: String
) : Parcelable
