/*
 * Shows a ContentLastItem in a ConstraintLayout whose children come from the
 * content_public_transport_route_last layout. The binding is created lazily on the first populate
 * call, by which time those children exist.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.renremex.gorodpay.features.map.databinding.ContentPublicTransportRouteLastBinding

internal class ContentLastItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding by lazy {
        ContentPublicTransportRouteLastBinding.bind(this)
    }

    fun populate(item: ContentLastItem) {
        binding.mapContentPublicTransportLastTitle.text = item.title?.getString(context)
        binding.mapContentPublicTransportLastTime.text = item.time?.getString(context)
        // The time view is hidden when there is no time, so a row with only a title shows no empty
        // time slot.
        binding.mapContentPublicTransportLastTime.isVisible = item.time != null
    }
}
