/*
 * Header row that shows a route's total duration and distance from a RouteHeaderItem and hands its
 * close button's clicks to the caller.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.databinding.ItemRouteHeaderBinding

internal class RouteHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds on first access to children already inside this view, so it must not be read before
     * the header layout is attached.
     */
    val binding by lazy { ItemRouteHeaderBinding.bind(this) }

    internal fun populate(model: RouteHeaderItem) {
        with(binding) {
            mapRouteHeaderTotalDuration.text = model.totalDuration.getString(resources)
            mapRouteHeaderTotalDistance.text = model.totalDistance.getString(resources)
        }
    }

    /**
     * Only the close button is wired here, and the caller decides what closing means.
     */
    fun setOnCloseClicked(onClick: () -> Unit) {
        binding.mapRouteHeaderClose.setThrottleClickListener { onClick() }
    }
}
