/*
 * A list row for a card warning that is drawn with the card_warning_item layout. Its id is the
 * hash of its title, so every warning without a title gets id 0, and warnings with equal titles
 * share an id.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

data class CardWarningItem(
    val title: ResourceString? = null,
    val text: ResourceString,
    val iconRes: Int,
    val backgroundRes: Int,
    // Renamed JVM getter so it does not clash with BaseListItem.getType()
    @get:JvmName("getWarningType")
    val warningType: CardWarningType? = null,
    val isIconVisible: Boolean = true,
    val isPaymentButtonVisible: Boolean = false,
    val paymentButtonText: ResourceString? = null,
) : BaseListItem {
    override val type: Int get() = R.layout.card_warning_item

    override val itemId: Long get() = (title?.hashCode() ?: 0).toLong()
}
