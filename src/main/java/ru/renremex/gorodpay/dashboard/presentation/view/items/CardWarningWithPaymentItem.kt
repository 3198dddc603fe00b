/*
 * Wraps a CardWarningItem as a separate list row that uses the payment-warning layout. It keeps
 * its own payment-button flag and text next to those of the wrapped item.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

class CardWarningWithPaymentItem(
    val cardWarningItem: CardWarningItem,
    val isPaymentButtonVisible: Boolean = false,
    val paymentButtonText: ResourceString? = null
) : BaseListItem {
    override val type: Int get() = R.layout.card_warning_item_with_payment
}
