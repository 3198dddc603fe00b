/*
 * Builds the step-by-step list of a pedestrian route. populate clears old children and adds one
 * row per interval, picking a start, finish or intermediate builder by the interval's action.
 * Every builder makes its text views in code and hands them to createContainer. createContainer
 * lays out an action icon beside a vertical column holding a header, an optional secondary line
 * and a divider. Pixel sizes come from the dp constants at the end of the file and are converted
 * once, when the view is created.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianInterval
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRouteAction
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.toActionIcon
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.toDescription
import ru.renremex.gorodpay.features.map.presentation.view.utils.createLinearParams
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDistanceString
import ru.renremex.gorodpay.features.map.presentation.view.utils.setTextColorResource

class PedestrianRouteContentItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Pixel values are computed with dp2px at construction and shared by every row that populate
     * builds.
     */
    private val smallIntervalOffset = dp2px(SMALL_INTERVAL_VERTICAL_OFFSET)
    private val intervalOffset = dp2px(INTERVAL_VERTICAL_OFFSET)
    private val dividerHeight = dp2px(DIVIDER_HEIGHT)
    private val imageSize = dp2px(IMAGE_SIZE)

    internal fun populate(model: PedestrianRouteContentItem) {
        // Without this, calling populate again on the same view would stack the new rows under the
        // previous route's rows.
        removeAllViews()
        model.intervals.forEach { interval ->
            addView(
                when (interval.action) {
                    // A missing start point, or a point without a name, leaves the header as an
                    // empty string rather than failing.
                    PedestrianRouteAction.START -> getFirstIntervalView(
                        action = interval.action,
                        pointName = model.routePoints.startPoint?.name
                            ?.getString(resources).orEmpty(),
                        distanceMeters = interval.distanceMeters,
                    )

                    // The finish row never shows a distance; its second line is a fixed string
                    // instead.
                    PedestrianRouteAction.FINISH -> getLastIntervalView(
                        action = interval.action,
                        pointName = model.routePoints.endPoint?.name
                            ?.getString(resources).orEmpty(),
                    )

                    else -> getIntervalView(interval)
                }
            )
        }
    }

    /**
     * When distanceMeters is 0, content is null, so the start row has only a header.
     * createContainer then moves the bottom spacing onto the header.
     */
    private fun getFirstIntervalView(
        action: PedestrianRouteAction,
        pointName: String,
        distanceMeters: Long,
    ) = TextView(context).apply {
        setTextAppearance(R.style.RobotoMedium_16_Bold)
        setTextColorResource(R.color.gpb_text_primary)
        text = pointName
    }.let { headerView ->
        createContainer(
            action = action,
            header = headerView,
            content = if (distanceMeters == 0L) null else getDistanceView(distanceMeters)
        )
    }

    /**
     * The finish row always has two lines: the end point name in bold, then the
     * routing_last_interval text.
     */
    private fun getLastIntervalView(
        action: PedestrianRouteAction,
        pointName: String,
    ) = TextView(context).apply {
        setTextAppearance(R.style.RobotoMedium_16_Bold)
        setTextColorResource(R.color.gpb_text_primary)
        text = pointName
    }.let { headerView ->
        TextView(context).apply {
            setTextAppearance(R.style.RobotoRegular_16)
            setTextColorResource(R.color.gpb_text_primary)
            text = resources.getString(R.string.routing_last_interval)
        }.let { subheaderView ->
            createContainer(
                action = action,
                header = headerView,
                content = subheaderView
            )
        }
    }

    /**
     * Used for every action other than START and FINISH. The header is the action's description,
     * wrapped into routing_action_on_street together with the road name when roadName is non-null.
     * The distance line is always added here, even for 0 metres.
     */
    private fun getIntervalView(interval: PedestrianInterval) = interval.action.let { action ->
        TextView(context).apply {
            setTextAppearance(R.style.RobotoRegular_16)
            setTextColorResource(R.color.gpb_text_primary)
            text = if (interval.roadName != null) {
                resources.getString(
                    R.string.routing_action_on_street,
                    interval.action.toDescription().getString(resources),
                    interval.roadName.getString(resources),
                )
            } else {
                interval.action.toDescription().getString(resources)
            }
        }.let { headerView ->
            createContainer(
                action = action,
                header = headerView,
                content = getDistanceView(interval.distanceMeters)
            )
        }
    }

    /**
     * Builds the row as a horizontal container: a fixed-size icon on the left, and a vertical
     * column on the right that takes the header, the optional content and a divider.
     */
    private fun createContainer(
        action: PedestrianRouteAction,
        header: TextView,
        content: TextView?,
    ): LinearLayout {
        val container = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }

        // The icon is a square imageSize on each side and vertically centred. Its end margin of
        // intervalOffset separates it from the text column.
        ImageView(container.context).apply {
            createLinearParams(
                width = imageSize,
                height = imageSize,
                end = intervalOffset,
                gravity = Gravity.CENTER_VERTICAL
            )
            setImageResource(action.toActionIcon())
            scaleType = ImageView.ScaleType.CENTER
        }.also(container::addView)

        LinearLayout(container.context).apply {
            orientation = VERTICAL
            createLinearParams(width = MATCH_PARENT)

            // The 12 dp gap above the divider is always present. With content, the 4 dp
            // smallIntervalOffset separates header and content, and content carries the 12 dp
            // bottom gap. Without content, the header carries that bottom gap instead.
            header.createLinearParams(
                width = MATCH_PARENT,
                top = intervalOffset,
                bottom = if (content != null) 0 else intervalOffset,
            )
            addView(header)

            if (content != null) {
                content.createLinearParams(
                    width = MATCH_PARENT,
                    top = smallIntervalOffset,
                    bottom = intervalOffset,
                )
                addView(content)
            }

            // The divider is the last child of the text column, not of the row, so it starts after
            // the icon rather than spanning the full width.
            View(container.context).apply {
                createLinearParams(
                    width = MATCH_PARENT,
                    height = dividerHeight,
                )
                setBackgroundResource(R.color.gpb_background_primary_grey)
            }.also(::addView)
        }.also(container::addView)

        return container
    }

    private fun getDistanceView(distanceMeters: Long) =
        TextView(context).apply {
            setTextAppearance(R.style.RobotoRegular_14)
            setTextColorResource(R.color.gpb_text_secondary)
            // The distance text is the formatted route distance, a space, then the
            // routing_distance_straight string.
            text = "${
                getRouteDistanceString(distanceMeters).getString(resources)
            } ${resources.getString(R.string.routing_distance_straight)}"
        }
}

/**
 * Values are in dp. For example, a header-only row gets 12 dp above and below its header, and the
 * divider is 1 dp tall.
 */
private const val SMALL_INTERVAL_VERTICAL_OFFSET = 4
private const val INTERVAL_VERTICAL_OFFSET = 12
private const val DIVIDER_HEIGHT = 1
private const val IMAGE_SIZE = 40
