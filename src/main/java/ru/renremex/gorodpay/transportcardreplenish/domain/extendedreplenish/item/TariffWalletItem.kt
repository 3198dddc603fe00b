/*
 * List row for entering a wallet sum, carrying the amount input setup, the sum entered so far and
 * an optional error text.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInputItem
import ru.renremex.gorodpay.transportcardreplenish.R

data class TariffWalletItem(
    val inputItem: GpbAmountInputItem,
    val enteredSum: Int?,
    val sumInputErrorText: ResourceString?,
    val isVisible: Boolean = true,
) : BaseListItem {

    override val type: Int get() {
        return R.layout.item_tariff_wallet
    }

    /**
     * The id is the Wallet type's ordinal, following the same ordinal-based scheme as
     * TariffListItem, so this row stands for the wallet tariff type.
     */
    override val itemId: Long get() {
        return TypedTariff.Type.Wallet.ordinal.toLong()
    }
}
