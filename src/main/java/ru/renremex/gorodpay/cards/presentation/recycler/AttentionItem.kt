/*
 * Describes a warning shown for a card: its text, a resolved color int, and an optional drawable
 * resource that defaults to null.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class AttentionItem(
    val text: ResourceString,
    @ColorInt
    val itemColor: Int,
    @DrawableRes
    val attentionIcon: Int? = null
)
