/*
 * Parcelable pair of a label and a drawable resource id for a card's buy or refill action.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@Parcelize
data class ActionBuyRefillItem(
    val text: ResourceString,
    val iconRes: Int
) : Parcelable
