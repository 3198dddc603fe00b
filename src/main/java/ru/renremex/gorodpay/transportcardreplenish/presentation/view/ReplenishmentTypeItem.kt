/*
 * Describes one replenishment option in a list: a title, an optional subtitle and icon, and a
 * payload of any type T. Its list type is the item_replenishment_type layout id.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.view

import androidx.annotation.DrawableRes

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.transportcardreplenish.R

class ReplenishmentTypeItem<out T>(
    val title: ResourceString,
    val subtitle: ResourceString? = null,
    @DrawableRes val icon: Int? = null,
    val data: T
) : BaseListItem {
    override val type: Int
        get() = R.layout.item_replenishment_type
}
