/*
 * Holds the data for one ride or payment row: identifiers, an icon, texts, an optional attention
 * line with its own colour and icon, and a sum with its colour.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem

import java.util.UUID

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * paymentId defaults to a new random UUID, so two items built without one never compare equal even
 * when every other field matches. The attention colour and sum colour fall back to fixed theme
 * colours.
 */
data class RideOrPaymentItem(
    val paymentId: UUID = UUID.randomUUID(),
    val rideId: Long = 0L,
    val transactionId: Long? = null,
    @DrawableRes val icon: Int,
    val title: ResourceString,
    val description: ResourceString?,
    val cardNumber: ResourceString? = null,
    val attentionText: ResourceString?,
    @ColorRes val attentionColor: Int? = R.color.gpb_text_attention,
    @DrawableRes val attentionIcon: Int? = null,
    val sum: Amount,
    @ColorRes val sumColor: Int = R.color.gpb_text_primary,
    val itemType: RideOrPaymentItemType
) : BaseListItem {
    override val type: Int
        get() = R.layout.ride_or_payment_item_view
}
