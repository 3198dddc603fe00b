/*
 * A list row item that pairs an action key with title, icon and optional color resources for
 * display.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.cards.R

data class CardsActionItem(
    val actionKey: String,
    @StringRes val actionTitleRes: Int,
    @DrawableRes val actionIcon: Int,
    @ColorRes val actionTitleColor: Int?,
    @ColorRes val actionIconTintColor: Int?,
) : BaseListItem {
    /**
     * The item type is the row layout's resource id.
     */
    override val type: Int
        get() = R.layout.cards_action_item
}
