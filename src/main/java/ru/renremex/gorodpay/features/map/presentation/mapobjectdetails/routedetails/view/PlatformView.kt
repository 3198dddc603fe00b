/*
 * Renders a PlatformItem into the inflated platform layout: the divider dots get the row's step
 * and the optional route color, the name is resolved with this view's Context and drawn in the
 * item's name color, followed by one colored dot per transition line. The expand icon is shown
 * only on the row that stands for the station count.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.features.map.databinding.ItemRouteDetailsPlatformBinding

class PlatformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the platform's inflated children exist before bind runs.
     */
    private val binding by lazy { ItemRouteDetailsPlatformBinding.bind(this) }

    fun populate(item: PlatformItem) {
        binding.routeDetailsPlatformDividerDots.setItemStep(item.dotsType)
        // A null color skips setItemColor, as in the header and footer views.
        item.dotsColor?.let {
            binding.routeDetailsPlatformDividerDots.setItemColor(it)
        }
        val text = SpannableStringBuilder(item.name.getString(context))
        item.transitionColors.forEach { color ->
            text.append(TRANSITION_SEPARATOR)
            val start = text.length
            text.append(TRANSITION_MARK)
            text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.routeDetailsPlatformName.text = text
        binding.routeDetailsPlatformName.setTextColor(item.nameColor.getColor(context))
        binding.routeDetailsPlatformExpandIcon.isVisible = item.isInfoOfStationCount
    }

    private companion object {
        const val TRANSITION_SEPARATOR = " "
        const val TRANSITION_MARK = "●"
    }
}
