/*
 * Parcelable argument holding the municipality id for the card-type screen.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseCardTypeScreenModel(
    val municipalityId: Long,
) : Parcelable
