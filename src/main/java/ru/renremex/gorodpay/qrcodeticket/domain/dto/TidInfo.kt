/*
 * Pairs a Tid with a TidInputType in a parcelable plain class, so two instances compare by
 * reference, not by fields.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TidInfo(
    val tid: Tid,
    val inputType: TidInputType
) : Parcelable
