/*
 * Fills the card-info layout: the card row is passed on to the nested item's populate. The balance
 * and description rows show only when their values are not null.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import androidx.core.view.isVisible
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.LayoutEcartaRefillStatusCardInfoBinding

internal fun LayoutEcartaRefillStatusCardInfoBinding.populate(model: RefillStatusCardInfo) {
    with(cardItem) {
        root.populate(model.cardItem)
    }
    longBalance.isVisible = model.balance != null
    balanceMessage.isVisible = model.balance != null
    // This line still runs when balance is null, but the row was hidden just above.
    longBalance.text = root.context.getString(R.string.ecarta_refill_status_info_balance_format, model.balance?.getValueString(true))
    cardDescription.isVisible = model.description != null
    cardDescription.text = model.description
}
