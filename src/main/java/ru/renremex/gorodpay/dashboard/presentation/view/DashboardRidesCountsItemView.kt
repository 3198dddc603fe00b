/*
 * Shows ride counts per transport type as a sequence of icon-plus-count groups separated by
 * weighted spacers. setRides discards and rebuilds all children on each call. It converts the map
 * with toAnalyticsFormat and orders the entries by key. The text color comes from the color
 * property, which the dashboard_content_color attribute can set during construction.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.coreui.utils.contextutils.getDrawableWithColor
import ru.renremex.gorodpay.coreui.utils.transportutils.getColorRes
import ru.renremex.gorodpay.coreui.utils.transportutils.toBigTransportIcon
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.toAnalyticsFormat

class DashboardRidesCountsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Only getTextView reads this value. Setting it invalidates the view, but text views that
     * already exist keep the color they were built with until setRides runs again.
     */
    var color: Int = ContextCompat.getColor(context, R.color.gpb_text_primary)
        set(value) {
            field = value
            invalidate()
        }

    @SuppressLint("CustomViewStyleable")
    private fun withStyledAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DashboardRidesCountsItemView
        ).apply {
            // -1 is the default returned when the attribute is absent, so only a real resource id
            // replaces the primary text color.
            getResourceId(R.styleable.DashboardRidesCountsItemView_dashboard_content_color, -1)
                .apply { if (this != -1) color = ContextCompat.getColor(context, this) }
            // The TypedArray is recycled after its last read and must not be used afterwards.
            recycle()
        }
    }

    init {
        withStyledAttributes(attrs)
    }

    fun setRides(ridesCountsByTypes: Map<TransportFlowType, String>) {
        removeAllViews()
        val analyticsRidesCount = ridesCountsByTypes.toAnalyticsFormat()
        // Entries are sorted by the natural ordering of their keys, so the display order does not
        // depend on how the map iterates.
        val sortedRidesCountsByTypes = analyticsRidesCount.entries.sortedBy { it.key }

        sortedRidesCountsByTypes.forEach {
            addView(getGroupRideItem(it.key, it.value))

            // A spacer follows every group except the last. With keys A, B and C the children are
            // A, space, B, space and C. One entry gives a single group, and an empty map leaves
            // the view empty.
            if (it.key != sortedRidesCountsByTypes.last().key) {
                addView(getSpace())
            }
        }
    }

    private fun getSpace(): Space = Space(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Every spacer has weight 1, so the spacers share the leftover space equally and
            // spread the groups evenly.
            weight = 1f
        }
    }

    private fun getGroupRideItem(
        type: TransportFlowType,
        rideCount: String
    ) = LinearLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = HORIZONTAL
        addView(getIcon(type.toBigTransportIcon(), type.getColorRes()))
        addView(getTextView(rideCount))
    }

    private fun getIcon(iconRes: Int, iconColor: Int) = ImageView(context).apply {
        setImageDrawable(context.getDrawableWithColor(iconRes, iconColor))
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The text color is whatever color held when setRides ran.
     */
    private fun getTextView(text: String) = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        gravity = Gravity.CENTER_VERTICAL
        this.text = text
        setTextColor(color)
        setTextAppearance(R.style.RobotoRegular_14)
    }
}
