/*
 * Domain promotion that can be passed in Android parcels, where additionalInfo is optional and
 * defaults to null.
 */
package ru.renremex.gorodpay.features.promotions.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Promotion(
    val id: String,
    val additionalInfo: AdditionalInfo? = null
) : Parcelable
