/*
 * Parcelable payload that carries one favorite object's id, so it can be passed to an action
 * bottom sheet inside a Bundle.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId

@Parcelize
data class FavoriteObjectActionBottomSheetPayload(
    val id: FavoriteObjectId,
) : Parcelable
