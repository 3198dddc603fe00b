/*
 * A list item that groups ticket items into one row.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.dashboard.R

data class TicketsGroupListItem(
  val tickets: List<BaseListItem>
) : BaseListItem {
  override val type = R.layout.tickets_group_list_item
  /**
   * The id is the layout constant, so every instance shares the same id.
   */
  override val itemId: Long get() = R.layout.tickets_group_list_item.toLong()
}
