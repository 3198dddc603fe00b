/*
 * Wraps a favorite's String id in a Parcelable inline value class, kept apart from MapObjectId.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class FavoriteObjectId(val value: String) : Parcelable
