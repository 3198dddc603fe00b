/*
 * Fills an inflated menu-item row with the icon and title taken from a MenuListItem's model,
 * binding child views on each call.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.recycler

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.addtransportcard.databinding.ChoosingAddCardTypeMenuItemBinding

fun LinearLayout.populate(item: MenuListItem) {
    ChoosingAddCardTypeMenuItemBinding.bind(this).apply {
        icon.setImageDrawable(ContextCompat.getDrawable(context, item.model.icon))
        // The title is turned into text using this row's own resources.
        title.text = item.model.title.getString(resources)
    }
}
