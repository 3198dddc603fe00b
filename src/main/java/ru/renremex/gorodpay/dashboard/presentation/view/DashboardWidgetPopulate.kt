/*
 * Contract for a widget view that fills itself from a card summary model.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import ru.renremex.gorodpay.dashboard.presentation.view.items.CardSummaryWidgetModel

interface DashboardWidgetPopulate<M : CardSummaryWidgetModel> {

    fun populate(model: M)
}
