/*
 * Wraps a GhostBanner child and passes a PromoBannerItem's background resource and banner info
 * into it. The two listener setters hand close-icon and banner-body clicks straight to the banner.
 * The child is looked up lazily, so every call needs the content with R.id.banner to already
 * exist.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.view.banner.GhostBanner
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.PromoBannerItem

class PromoBannerItemView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resolved on first access and then cached; the cast throws if R.id.banner is missing or is
     * not a GhostBanner.
     */
    private val banner: GhostBanner by unsafeLazy { findViewById<View>(R.id.banner) as GhostBanner }

    fun populate(
        model: PromoBannerItem
    ) {
        banner.setBackgroundResource(model.bannerBackground)
        banner.fill(model.bannerInfo)
    }

    fun setOnIconClickListener(action: () -> Unit) {
        banner.closeIconClickListener = action
    }

    fun setOnBannerClickListener(action: () -> Unit) {
        banner.bannerClickListener = action
    }
}
