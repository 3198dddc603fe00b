/*
 * A list item for the subscription banner that carries whether a subscription is in progress.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.dashboard.R

data class SubscriptionBannerItem(
  val isSubscriptionInProgress: Boolean
) : BaseListItem {
  override val type = R.layout.dashboard_subscription_banner
}
