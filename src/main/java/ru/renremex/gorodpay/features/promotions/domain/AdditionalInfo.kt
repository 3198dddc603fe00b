/*
 * Payload shown with a promotion, holding HTML markup and its display size as a PromotionSize.
 * Moshi can read it from JSON, and it can be passed in Android parcels.
 */
package ru.renremex.gorodpay.features.promotions.domain

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AdditionalInfo(
    val size: PromotionSize,
    val htmlContent: String
) : Parcelable
