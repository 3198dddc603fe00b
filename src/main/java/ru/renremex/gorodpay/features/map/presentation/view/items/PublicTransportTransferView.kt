/*
 * One leg of a public-transport route in a row of legs: a small icon and a caption. A walking leg
 * shows the foot icon and its duration; a transport leg shows the icon of its first vehicle
 * tinted with the vehicle's color (or the type's color) and the route numbers of all vehicles
 * that can be taken, joined by commas.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import ru.renremex.gorodpay.coreui.utils.imageviewutils.setImageTint
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval
import ru.renremex.gorodpay.features.map.presentation.view.utils.createLinearParams
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColorRes
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString
import ru.renremex.gorodpay.features.map.presentation.view.utils.getSmallIcon

class PublicTransportTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconSize = dp2px(ICON_SIZE_DP)
    private val smallOffset = dp2px(SMALL_OFFSET_DP)

    private val iconView = ImageView(context).apply {
        createLinearParams(width = iconSize, height = iconSize, gravity = Gravity.CENTER_VERTICAL)
    }
    private val captionView = TextView(context).apply {
        createLinearParams(start = smallOffset, gravity = Gravity.CENTER_VERTICAL)
        includeFontPadding = false
        setTextAppearance(R.style.RobotoMedium_16)
        setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView)
        addView(captionView)
    }

    internal fun populate(interval: TransportInterval) {
        val transports = interval.transfer?.transports.orEmpty()
        val first = transports.firstOrNull()
        if (interval.isOnFoot || first == null) {
            iconView.setImageResource(R.drawable.ic_route_foot_point)
            iconView.setImageTint(ContextCompat.getColor(context, R.color.gpb_elements_primary))
            captionView.text = getRouteDurationString(interval.duration).getString(context)
        } else {
            iconView.setImageResource(first.type.getSmallIcon())
            iconView.setImageTint(first.color ?: ContextCompat.getColor(context, first.type.getColorRes()))
            captionView.text = transports.flatMap { it.names }.distinct().joinToString(NAMES_SEPARATOR)
        }
    }

    private companion object {
        const val ICON_SIZE_DP = 14
        const val SMALL_OFFSET_DP = 4
        const val NAMES_SEPARATOR = ", "
    }
}
