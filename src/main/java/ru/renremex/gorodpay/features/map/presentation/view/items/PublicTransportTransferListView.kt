/*
 * The full row of legs of a public-transport route in its details: one PublicTransportTransferView
 * per interval, walking legs included, with a transfer icon between neighbouring legs. Each
 * populate call rebuilds all children from scratch.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval
import ru.renremex.gorodpay.features.map.presentation.view.utils.createLinearParams

/**
 * Holds only the views it builds itself: populate clears every child, including any added from a
 * layout.
 */
class PublicTransportTransferListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Converted to pixels once, at construction, and reused as both side margins of every transfer
     * icon.
     */
    private val mediumOffset = dp2px(MEDIUM_OFFSET_DP)

    /**
     * For n intervals it adds 2n-1 children; three intervals give leg, icon, leg, icon, leg. An
     * empty list leaves the row empty.
     */
    internal fun populate(intervals: List<TransportInterval>) {
        // Clearing first keeps a repeated populate from appending a second set of legs after the
        // old ones.
        removeAllViews()
        intervals.forEachIndexed { index, interval ->
            if (index > 0) {
                // The icon goes before every leg but the first, so it only ever sits between two
                // legs.
                addView(
                    ImageView(context).apply {
                        createLinearParams(
                            start = mediumOffset,
                            end = mediumOffset,
                            gravity = Gravity.CENTER_VERTICAL
                        )
                        setImageResource(R.drawable.ic_transfer)
                    }
                )
            }
            addView(
                PublicTransportTransferView(context).apply {
                    createLinearParams(gravity = Gravity.CENTER_VERTICAL)
                    // The leg view picks its own icon and caption, so walking legs need no special
                    // case here.
                    populate(interval)
                }
            )
        }
    }

    private companion object {
        const val MEDIUM_OFFSET_DP = 8
    }
}
