/*
 * Builds a car route's step list in code, with one row per interval in list order. The interval's
 * action chooses the row builder: START shows the start point name and its distance, FINISH shows
 * the end point name and a fixed closing line, and any other action shows its description and
 * distance. Each builder passes a header and an optional second line to createContainer, which
 * adds the action icon and a divider.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarInterval
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRouteAction
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.toActionIcon
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.toDescription
import ru.renremex.gorodpay.features.map.presentation.view.utils.createLinearParams
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDistanceString
import ru.renremex.gorodpay.features.map.presentation.view.utils.setTextColorResource

internal class CarRouteContentItemView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Pixel values converted from the dp constants at the bottom of the file, once per view.
     */
    private val smallIntervalOffset = dp2px(SMALL_INTERVAL_VERTICAL_OFFSET)
    private val intervalOffset = dp2px(INTERVAL_VERTICAL_OFFSET)
    private val dividerHeight = dp2px(DIVIDER_HEIGHT)
    private val imageSize = dp2px(IMAGE_SIZE)

    /**
     * Removing all children first makes repeated calls replace the rows instead of appending to
     * them; an empty interval list leaves the view empty.
     */
    internal fun populate(model: CarRouteContentItem) {
        removeAllViews()
        model.intervals.forEach { interval ->
            val action = interval.action
            val intervalView = when (action) {
                CarRouteAction.START -> {
                    // A missing start point or name gives an empty header instead of failing; the
                    // same holds for the end point below.
                    val name = model.routePoints.startPoint?.name?.getString(resources).orEmpty()
                    getFirstIntervalView(action, name, interval.distanceMeters)
                }
                CarRouteAction.FINISH -> {
                    val name = model.routePoints.endPoint?.name?.getString(resources).orEmpty()
                    getLastIntervalView(action, name)
                }
                else -> {
                    getIntervalView(interval)
                }
            }
            addView(intervalView)
        }
    }

    private fun getFirstIntervalView(
        action: CarRouteAction,
        pointName: String,
        distanceMeters: Long
    ): LinearLayout {
        val header = TextView(context).apply {
            setTextAppearance(R.style.RobotoMedium_16_Bold)
            setTextColorResource(R.color.gpb_text_primary)
            text = pointName
        }
        // A distance of 0 drops the second line entirely, and createContainer then moves the
        // bottom spacing onto the header.
        val content = if (distanceMeters != 0L) getDistanceView(distanceMeters) else null
        return createContainer(action, header, content)
    }

    private fun getLastIntervalView(
        action: CarRouteAction,
        pointName: String
    ): LinearLayout {
        val header = TextView(context).apply {
            setTextAppearance(R.style.RobotoMedium_16_Bold)
            setTextColorResource(R.color.gpb_text_primary)
            text = pointName
        }
        val content = TextView(context).apply {
            setTextAppearance(R.style.RobotoRegular_16)
            setTextColorResource(R.color.gpb_text_primary)
            text = resources.getString(R.string.routing_last_interval)
        }
        return createContainer(action, header, content)
    }

    private fun getIntervalView(interval: CarInterval): LinearLayout {
        val action = interval.action
        val header = TextView(context).apply {
            setTextAppearance(R.style.RobotoRegular_16)
            setTextColorResource(R.color.gpb_text_primary)
            // With a road name, the header is the routing_action_on_street format filled with the
            // action description and the road name; without one, it is the description alone.
            text = interval.roadName?.let { roadName ->
                resources.getString(
                    R.string.routing_action_on_street,
                    interval.action.toDescription(interval.caption).getString(resources),
                    roadName.getString(resources)
                )
            } ?: run {
                interval.action.toDescription(interval.caption).getString(resources)
            }
        }
        // Unlike the start row, intermediate rows always get a distance line, even when the
        // distance is 0.
        return createContainer(
            action = action,
            header = header,
            content = getDistanceView(interval.distanceMeters)
        )
    }

    /**
     * Lays out one row: a square action icon on the left, and on the right a vertical column
     * holding the header, the optional second line and the divider.
     */
    private fun createContainer(
        action: CarRouteAction,
        header: TextView,
        content: TextView?,
    ) = LinearLayout(context).apply {
        orientation = HORIZONTAL
        addView(ImageView(context).apply {
            createLinearParams(imageSize, imageSize, end = intervalOffset, gravity = Gravity.CENTER_VERTICAL)
            setImageResource(action.toActionIcon())
            scaleType = ImageView.ScaleType.CENTER
        })
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            createLinearParams(ViewGroup.LayoutParams.MATCH_PARENT)
            // The header's bottom margin is 0 when a second line follows and intervalOffset
            // otherwise, so the text always ends 12 dp above the divider. With content the column
            // is 12 dp, header, 4 dp, content, 12 dp; without content it is 12 dp, header, 12 dp.
            val headerBottomOffset = content?.let { 0 } ?: run { intervalOffset }
            addView(header.apply {
                createLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, top = intervalOffset, bottom = headerBottomOffset)
            })
            if (content != null) {
                addView(content.apply {
                    createLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, top = smallIntervalOffset, bottom = intervalOffset)
                })
            }
            // The divider sits inside the text column, so it starts after the icon instead of
            // spanning the whole row.
            addView(View(context).apply {
                createLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, height = dividerHeight)
                setBackgroundResource(R.color.gpb_background_primary_grey)
            })
        })
    }

    /**
     * Formats the distance with getRouteDistanceString, then appends a space and the
     * routing_distance_straight string.
     */
    private fun getDistanceView(distanceMeters: Long) =
        TextView(context).apply {
            setTextAppearance(R.style.RobotoRegular_14)
            setTextColorResource(R.color.gpb_text_secondary)
            text = "${getRouteDistanceString(distanceMeters).getString(resources)} " +
                    resources.getString(R.string.routing_distance_straight)
        }
}

/**
 * Spacing and size values in dp, turned into pixels by the fields at the top of the class.
 */
private const val SMALL_INTERVAL_VERTICAL_OFFSET = 4
private const val INTERVAL_VERTICAL_OFFSET = 12
private const val DIVIDER_HEIGHT = 1
private const val IMAGE_SIZE = 40
