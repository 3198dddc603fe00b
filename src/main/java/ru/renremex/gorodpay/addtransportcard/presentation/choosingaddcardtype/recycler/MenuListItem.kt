/*
 * Wraps a menu item model as a recycler list entry whose view type is the menu-item row layout.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.recycler

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.MenuItem

class MenuListItem(
    val model: MenuItem
) : BaseListItem {
    /**
     * The layout resource id doubles as the view type, so every entry of this class shares one row
     * layout.
     */
    override val type: Int
        get() = R.layout.choosing_add_card_type_menu_item
}
