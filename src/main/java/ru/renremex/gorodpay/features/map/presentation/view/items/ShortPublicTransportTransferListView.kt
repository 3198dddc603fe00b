/*
 * Fills this LinearLayout with one PublicTransportTransferView per transport interval, separated
 * by either a secondary-coloured "..." text or a transfer icon, depending on the flag. Each
 * populate call rebuilds all children from scratch.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval
import ru.renremex.gorodpay.features.map.presentation.view.utils.createLinearParams

class ShortPublicTransportTransferListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Converted once from 8 dp to pixels at construction and used as the start and end margin of
     * each divider, so dividers keep a gap from the neighbouring intervals.
     */
    private val mediumOffset = dp2px(8)

    internal fun populate(
        intervals: List<TransportInterval>,
        isShortInfoDivider: Boolean
    ) {
        // Clears earlier children so that a repeated call replaces the previous row instead of
        // appending to it; an empty list leaves the layout empty.
        removeAllViews()
        intervals.forEach { interval: TransportInterval ->
            val isLast: Boolean = intervals.lastOrNull() == interval
            PublicTransportTransferView(context).run {
                createLinearParams(gravity = Gravity.CENTER_VERTICAL)
                populate(interval)
                // The label makes the list, not the new child, the receiver of addView.
                this@ShortPublicTransportTransferListView.addView(this)
            }
            // Every interval except the last one is followed by a divider
            if (!isLast) {
                if (isShortInfoDivider) {
                    TextView(context).run {
                        createLinearParams(
                            start = mediumOffset,
                            end = mediumOffset,
                            gravity = Gravity.CENTER_VERTICAL
                        )
                        text = "..."
                        includeFontPadding = false
                        setTextAppearance(R.style.RobotoMedium_16)
                        setTextColor(context.getColor(R.color.gpb_text_secondary))
                        addView(this)
                    }
                } else {
                    ImageView(context).run {
                        createLinearParams(
                            start = mediumOffset,
                            end = mediumOffset,
                            gravity = Gravity.CENTER_VERTICAL
                        )
                        setImageResource(R.drawable.ic_transfer)
                        addView(this)
                    }
                }
            }
        }
    }
}
