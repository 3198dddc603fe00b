/*
 * Renders a PlatformFooterItem into the inflated footer layout. populate sets the divider dots'
 * step first, then the optional dot color, and then the name text resolved with this view's
 * Context.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.renremex.gorodpay.features.map.databinding.ItemRouteDetailsPlatformFooterBinding

class PlatformFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binding waits until first use, so the children of the inflated layout already exist when
     * bind looks them up.
     */
    private val binding by lazy { ItemRouteDetailsPlatformFooterBinding.bind(this) }

    fun populate(item: PlatformFooterItem) {
        binding.mapRouteDetailsPlatformFooterDividerDots.setItemStep(item.dotsType)
        // A null color skips setItemColor, so a reused view keeps whatever dot color it had.
        item.dotsColor?.let {
            binding.mapRouteDetailsPlatformFooterDividerDots.setItemColor(it)
        }
        binding.mapRouteDetailsPlatformFooterName.text = item.name.getString(context)
    }
}
