/*
 * Fills a bank app card from a list item by binding to the card's existing views, showing the
 * resolved bank name and the icon of the app with the item's package name.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation.view

import androidx.cardview.widget.CardView

import ru.renremex.gorodpay.banklistbottomsheet.databinding.BankAppItemBinding
import ru.renremex.gorodpay.banklistbottomsheet.presentation.recycler.BankAppItem

fun CardView.populate(model: BankAppItem) {
    val binding = BankAppItemBinding.bind(this)
    binding.bankAppName.text = model.bankName.getString(resources)
    binding.bankIcon.setImageDrawable(
        context.packageManager.getApplicationIcon(model.packageName)
    )
}
