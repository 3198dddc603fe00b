/*
 * Gathers what a card row shows: the name, with a text style that defaults to RobotoMedium_16, and
 * its appearance. It also holds an optional description, sum and warning, each null when absent,
 * and a balance shimmer flag that is off by default.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import androidx.annotation.StyleRes
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class CardInfoItem(
    val name: ResourceString,
    @StyleRes val nameStyle: Int = R.style.RobotoMedium_16,
    val appearance: CardAppearance = CardAppearance(),
    val description: ResourceString? = null,
    val sum: ResourceString? = null,
    val attentionItem: AttentionItem? = null,
    val isBalanceShimmerVisible: Boolean = false,
)
