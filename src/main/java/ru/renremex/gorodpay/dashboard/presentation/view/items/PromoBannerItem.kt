/*
 * A list item for a promo banner that holds the banner's type, its content and a background value.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.coreui.view.banner.GhostBannerItem
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.domain.MainBannerType

/**
 * As a data class, two items are equal only when all three fields are equal.
 */
data class PromoBannerItem(
  val bannerType: MainBannerType,
  val bannerInfo: GhostBannerItem,
  val bannerBackground: Int
) : BaseListItem {
  override val type = R.layout.dashboard_promo_banner_item
}
