/*
 * Describes the data behind one card-summary dashboard widget in three shapes: trip-counted,
 * money-balance and unlimited tickets. All three share a ticket type id, a name, an optional
 * expiry text and a product status. Each shape creates its own matching view, so a caller gets the
 * right view from the model's subclass through getWidgetView instead of checking fields.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import android.content.Context
import android.view.View

import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.presentation.view.CardSummaryMoneyView
import ru.renremex.gorodpay.dashboard.presentation.view.CardSummaryUnlimView
import ru.renremex.gorodpay.dashboard.presentation.view.CardSummaryView

sealed class CardSummaryWidgetModel {

    abstract val ticketTypeId: Long
    abstract val ticketName: ResourceString
    abstract val ticketExpireDate: ResourceString?
    abstract val status: ProductStatus

    /**
     * Each call builds a new view from the context alone. The model's fields are not passed to it,
     * so a caller has to fill the view with them separately.
     */
    abstract fun getWidgetView(context: Context): View

    data class CardSummary(
        override val ticketTypeId: Long,
        override val ticketName: ResourceString,
        override val ticketExpireDate: ResourceString?,
        override val status: ProductStatus,
        val tripLeftCount: Int,
        val tripTotalCount: Int
    ) : CardSummaryWidgetModel() {
        override fun getWidgetView(context: Context): CardSummaryView {
            return CardSummaryView(context)
        }
    }

    /**
     * Has the same shared fields as CardSummary, but it keeps the balance as remaining and total
     * Amount values instead of trip counts.
     */
    data class CardMoneySummary(
        override val ticketTypeId: Long,
        override val ticketName: ResourceString,
        override val ticketExpireDate: ResourceString?,
        override val status: ProductStatus,
        val sumLeft: Amount,
        val sumTotal: Amount
    ) : CardSummaryWidgetModel() {
        override fun getWidgetView(context: Context): CardSummaryMoneyView {
            return CardSummaryMoneyView(context)
        }
    }

    /**
     * Has no balance fields, because an unlimited ticket carries only the shared values.
     */
    data class CardUnlimitedSummary(
        override val ticketTypeId: Long,
        override val ticketName: ResourceString,
        override val ticketExpireDate: ResourceString?,
        override val status: ProductStatus,
    ) : CardSummaryWidgetModel() {
        override fun getWidgetView(context: Context): CardSummaryUnlimView {
            return CardSummaryUnlimView(context)
        }
    }

}
