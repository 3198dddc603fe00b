/*
 * Fills a menu row bound through MenuItemBinding from a MenuListItem, resolving its strings
 * against the row's resources and hiding the icon or subtitle when the item has none.
 */
package ru.renremex.gorodpay.coreui.view.recycler

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.coreui.databinding.MenuItemBinding

fun LinearLayout.populate(item: MenuListItem<*>) {
    with(MenuItemBinding.bind(this)) {
        item.icon?.let { res ->
            icon.setImageDrawable(ContextCompat.getDrawable(context, res))
        }
        // Visibility is set on every call, so a reused row never keeps an icon from an earlier
        // item.
        icon.visibility = if (item.icon == null) View.GONE else View.VISIBLE
        title.text = item.title.getString(context.resources)
        subtitle.visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
        subtitle.text = item.subtitle?.getString(resources)
    }
}
