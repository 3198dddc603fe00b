/*
 * Header of the public-transport route details: total travel time, time on foot and transfer
 * count from a PublicTransportRouteHeaderItem. Its close button's clicks go to the caller.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.databinding.ContentPublicTransportRouteHeaderBinding

class PublicTransportRouteHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds on first access to the children already inside this view.
     */
    private val binding by lazy { ContentPublicTransportRouteHeaderBinding.bind(this) }

    fun populate(model: PublicTransportRouteHeaderItem) {
        with(binding) {
            mapContentPublicTransportRouteTotalDuration.text = model.totalDuration.getString(resources)
            mapContentPublicTransportRouteOnFootDuration.text = model.onFootDuration.getString(resources)
            mapContentPublicTransportRouteTransfersCount.text = model.transfersCount.getString(resources)
        }
    }

    fun setOnCloseClicked(onClick: () -> Unit) {
        binding.mapContentPublicTransportDetailsClose.setThrottleClickListener { onClick() }
    }
}
