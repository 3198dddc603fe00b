/*
 * Renders a PlatformHeaderItem the same way as the footer view: the dots step, then the optional
 * dot color, then the name. It also exposes the header's swap control, and the caller supplies its
 * handler.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.databinding.ItemRouteDetailsPlatformHeaderBinding

class PlatformHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the header's inflated children exist before bind runs.
     */
    private val binding by lazy { ItemRouteDetailsPlatformHeaderBinding.bind(this) }

    fun populate(item: PlatformHeaderItem) {
        binding.routeDetailsPlatformHeaderDividerDots.setItemStep(item.dotsType)
        // When dotsColor is null, the call is skipped and any earlier color stays on the dots.
        item.dotsColor?.let {
            binding.routeDetailsPlatformHeaderDividerDots.setItemColor(it)
        }
        binding.routeDetailsPlatformHeaderName.text = item.name.getString(context)
    }

    /**
     * Only the header offers a click hook. The no-argument callback is attached to the swap
     * control through setThrottleClickListener.
     */
    fun setOnSwapClickListener(onClick: () -> Unit) {
        binding.routeDetailsPlatformHeaderSwap.setThrottleClickListener(onClick)
    }
}
