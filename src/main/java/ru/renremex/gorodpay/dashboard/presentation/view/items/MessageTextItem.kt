/*
 * A list item that shows a message with a title and a subtitle, drawn with the add-new-card
 * message layout.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

class MessageTextItem(
  val title: ResourceString,
  val subtitle: ResourceString
) : ChooseCardTypeItem {
  override val type = R.layout.add_new_card_message_item
  /**
   * The id adds the two hash codes as Int, so the sum may wrap before it is widened to Long.
   */
  override val itemId: Long get() = (title.hashCode() + subtitle.hashCode()).toLong()
}
