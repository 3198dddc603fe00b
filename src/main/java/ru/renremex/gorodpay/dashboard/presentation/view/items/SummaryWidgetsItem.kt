/*
 * A list item that wraps a list of card summary widget models and is drawn with one layout.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.dashboard.R

class SummaryWidgetsItem(
  val widgets: List<CardSummaryWidgetModel>
) : BaseListItem {
  override val type: Int = R.layout.card_summary_widgets_item
}
