/*
 * Width and height of a promotion's content, which Moshi reads from JSON and which can be passed
 * between Android components as a parcel.
 */
package ru.renremex.gorodpay.features.promotions.domain

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PromotionSize(
    val width: Int,
    val height: Int
) : Parcelable
