/*
 * Holds what one menu row shows, with an optional subtitle and icon and a payload of any type.
 */
package ru.renremex.gorodpay.coreui.view.recycler

import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R

class MenuListItem<T> (
    val title: ResourceString,
    val subtitle: ResourceString? = null,
    @DrawableRes val icon: Int? = null,
    val data: T
) : BaseListItem {

    /**
     * Every menu item reports the menu_item layout as its view type.
     */
    override val type: Int
        get() = R.layout.menu_item
}
