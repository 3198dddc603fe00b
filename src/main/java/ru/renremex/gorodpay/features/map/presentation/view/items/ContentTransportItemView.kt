/*
 * Builds one transport leg of a public-transport route card from a ContentTransportItem: title,
 * optional time, a tinted icon, a details block whose contents depend on the item's details
 * subtype, a solid vertical line and a collapsible list of intermediate stops. populate fills the
 * inflated child views held by the view binding and adds further child views in code through the
 * private builders below. isStopsExpanded and stopsLayout are shared by populate and the click
 * listener that onStationClicked installs. populate must run first so that stopsLayout exists, and
 * onStationClicked must be called separately to make the station header toggle the stop list.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.imageviewutils.setImageTint
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.ContentPublicTransportRouteTransportBinding
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInfo
import ru.renremex.gorodpay.features.map.presentation.view.DashLineView
import ru.renremex.gorodpay.features.map.presentation.view.utils.createLinearParams
import ru.renremex.gorodpay.features.map.presentation.view.utils.getSmallIcon

/**
 * ConstraintLayout whose fixed children come from the bound layout. The details and station
 * sections are filled in code on each populate call.
 */
class ContentTransportItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Pixel sizes from dp2px of 2, 4, 8, 16 and 24, reused as margins, paddings and the 16-unit
     * square size of the transport type icon.
     */
    private val minOffset = dp2px(2)
    private val smallOffset = dp2px(4)
    private val mediumOffset = dp2px(8)
    private val bigOffset = dp2px(16)
    private val highOffset = dp2px(24)

    /**
     * Colors are resolved once from the constructing context, so every later tint and text color
     * uses the theme that context had at construction.
     */
    private val primaryColor = ContextCompat.getColor(context, R.color.gpb_text_primary)
    private val accentColor = ContextCompat.getColor(context, R.color.gpb_text_accent)
    private val greyColor = ContextCompat.getColor(context, R.color.gpb_background_primary_grey)
    private val secondaryColor = ContextCompat.getColor(context, R.color.gpb_text_secondary)
    private val whiteColor = ContextCompat.getColor(context, R.color.gpb_text_static_white)
    private val greenColor = ContextCompat.getColor(context, R.color.gpb_text_success)
    private val elementThreeColor = ContextCompat.getColor(context, R.color.gpb_elements_three)

    /**
     * The stop list built by the latest populate call. It is kept so that populate and the click
     * listener can attach it to or detach it from the station layout.
     */
    private var stopsLayout: LinearLayout? = null
    /**
     * Starts expanded and is not reset by populate, so a repopulated view keeps the user's last
     * toggle state.
     */
    private var isStopsExpanded: Boolean = true

    /**
     * The binding is created on first use by binding this view, so the expected child views must
     * already be present when populate or onStationClicked first runs.
     */
    private val viewBinding: ContentPublicTransportRouteTransportBinding by lazy {
        ContentPublicTransportRouteTransportBinding.bind(this)
    }

    /**
     * The icon background image and tint and details bottom padding given by the bound layout,
     * read by the first populate call before it changes them.
     */
    private val defaultIconBackground by lazy {
        viewBinding.mapContentPublicTransportTransportIconBackground.drawable
    }
    private val defaultIconBackgroundTint by lazy {
        ImageViewCompat.getImageTintList(viewBinding.mapContentPublicTransportTransportIconBackground)
    }
    private val defaultDetailsBottomPadding by lazy {
        viewBinding.mapContentPublicTransportTransportDetailsLayout.paddingBottom
    }

    /**
     * Applies a whole item to the view. It first picks the icon style (the first leg, metro, or
     * any other type), then fills the details block by subtype, colors the line and finally shows
     * or hides the stop list according to isStopsExpanded.
     */
    fun populate(item: ContentTransportItem) = viewBinding.run {
        val details = item.details
        val defaultBackground = defaultIconBackground
        val defaultBackgroundTint = defaultIconBackgroundTint
        val defaultBottomPadding = defaultDetailsBottomPadding
        // A new stop list is built on every call and replaces the reference the click listener
        // uses.
        mapContentPublicTransportTransportStationLayout.removeView(stopsLayout)
        stopsLayout = getStationListView(stops = item.stops)
        mapContentPublicTransportTransportTitle.text = item.title?.getString(context)
        mapContentPublicTransportTransportTime.run {
            text = item.time?.getString(this@ContentTransportItemView.context)
            // A missing time hides the field entirely, so it takes no space in the constraint
            // layout.
            visibility = if (item.time != null) View.VISIBLE else View.GONE
        }

        // For the first leg the item icon goes onto the background image and the foreground icon
        // is hidden. Every other leg shows a white foreground icon over a tinted background.
        mapContentPublicTransportTransportIcon.visibility = View.VISIBLE
        mapContentPublicTransportTransportIconBackground.setImageDrawable(defaultBackground)
        ImageViewCompat.setImageTintList(mapContentPublicTransportTransportIconBackground, defaultBackgroundTint)
        if (item.isFirst) {
            mapContentPublicTransportTransportIcon.setImageTint(whiteColor)
            mapContentPublicTransportTransportIconBackground.setImageResource(item.icon)
            mapContentPublicTransportTransportIcon.visibility = View.GONE
        } else if (details is ContentTransportDetails.MetroDetails) {
            // Metro legs tint the icon background with the line color. If that color is missing
            // they fall back to the primary text color, the same color non-metro legs use.
            val backgroundColor = details.captionColor ?: primaryColor
            mapContentPublicTransportTransportIcon.setImageTint(whiteColor)
            mapContentPublicTransportTransportIconBackground.setImageTint(backgroundColor)
            mapContentPublicTransportTransportIcon.setImageResource(item.icon)
            mapContentPublicTransportTransportIcon.scaleType = ImageView.ScaleType.CENTER
        } else {
            mapContentPublicTransportTransportIcon.setImageTint(whiteColor)
            mapContentPublicTransportTransportIconBackground.setImageTint(primaryColor)
            mapContentPublicTransportTransportIcon.setImageResource(item.icon)
            mapContentPublicTransportTransportIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        }


        // Each subtype fills the details layout through its own builder. NoDetails adds nothing
        // and leaves that layout's visibility unchanged.
        mapContentPublicTransportTransportDetailsLayout.removeAllViews()
        when (details) {
            is ContentTransportDetails.NoDetails -> Unit
            is ContentTransportDetails.DefaultTransportDetails -> populateCommonCaptionView(
                caption = details.caption,
                captionColor = secondaryColor,
                typeCaption = details.typeCaption
            )
            is ContentTransportDetails.MetroDetails -> populateMetroTrainView(
                caption = details.caption,
                suggestText = details.trainCaption,
                suggestNumbers = details.trainCaptionNumbers,
                captionColor = details.captionColor ?: primaryColor
            )
            is ContentTransportDetails.OrdinalTransportDetails -> populateTransportView(
                transports = details.transports
            )
        }

        // The same metro color rule as the icon background is used here, so the vertical line
        // matches the icon of its leg.
        val transportDividerColor = (details as? ContentTransportDetails.MetroDetails)?.captionColor
            ?: primaryColor

        // updateLine runs after orientation, color and dash settings so that the line is drawn
        // with all three applied.
        mapContentPublicTransportTransportDashLine.run {
            orientation = DashLineView.Orientation.VERTICAL
            strokeColor = transportDividerColor
            isDashEnabled = false
            updateLine()
        }

        // With no station count row, the details layout gets 36 units of bottom padding to keep
        // space under the leg.
        if (item.stationCountText == null) {
            mapContentPublicTransportTransportDetailsLayout.setPadding(
                0,
                0,
                0,
                this@ContentTransportItemView.dp2px(36)
            )
        } else {
            mapContentPublicTransportTransportDetailsLayout.setPadding(0, 0, 0, defaultBottomPadding)
        }

        mapContentPublicTransportTransportStationLayout.run {
            // The station section is shown only when a station count text exists. The stop list is
            // still attached or detached below either way.
            visibility = if (item.stationCountText != null) View.VISIBLE else View.GONE
            mapContentPublicTransportStationCount.text = item.stationCountText?.getString(context)

            // The arrow is set without animation here, at 0 degrees when expanded and 180 when
            // collapsed. The click listener animates between these same two angles.
            if (isStopsExpanded) {
                mapContentPublicTransportExpandedStationIcon.rotation = 0f
                addView(stopsLayout)
            } else {
                mapContentPublicTransportExpandedStationIcon.rotation = 180f
                removeView(stopsLayout)
            }
        }
    }

    /**
     * Installs the throttled toggle on the station count header. Each accepted click flips
     * isStopsExpanded and adds or removes the current stopsLayout to match.
     */
    fun onStationClicked() = viewBinding.run {
        mapContentPublicTransportStationCountLayout.setThrottleClickListener {
            isStopsExpanded = !isStopsExpanded
            if (isStopsExpanded) {
                mapContentPublicTransportExpandedStationIcon.animate().rotation(0f)
                mapContentPublicTransportTransportStationLayout.addView(stopsLayout)
            } else {
                mapContentPublicTransportExpandedStationIcon.animate().rotation(180f)
                mapContentPublicTransportTransportStationLayout.removeView(stopsLayout)
            }
        }
    }

    /**
     * Adds up to two caption rows in the given color and hides the whole block when both captions
     * are null.
     */
    private fun populateCommonCaptionView(caption: ResourceString?, captionColor: Int, typeCaption: ResourceString?) {
        viewBinding.mapContentPublicTransportTransportDetailsLayout.run {
            visibility = if (caption != null || typeCaption != null) View.VISIBLE else View.GONE
            caption?.let { caption ->
                addView(TextView(context).apply {
                    createLinearParams(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT,
                        top = minOffset
                    )
                    // The main caption is limited to two lines with an end ellipsis. The type
                    // caption has no line limit.
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    text = caption.getString(context)
                    setTextColor(captionColor)
                    setTextAppearance(R.style.RobotoRegular_14)
                })
            }
            typeCaption?.let { typeCaption ->
                addView(TextView(context).apply {
                    // The type caption sits closer to the top, at minOffset, when it is the only
                    // row, and at mediumOffset when it follows the main caption.
                    createLinearParams(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT,
                        top = if (caption == null) minOffset else mediumOffset
                    )
                    text = typeCaption.getString(context)
                    setTextColor(captionColor)
                    setTextAppearance(R.style.RobotoRegular_14)
                })
            }
        }
    }

    /**
     * Metro details show the line caption in the line color, then an optional hint in secondary
     * color with a five-car train diagram.
     */
    private fun populateMetroTrainView(
        caption: ResourceString?,
        captionColor: Int,
        suggestText: ResourceString?,
        suggestNumbers: List<Int>?
    ) {
        viewBinding.mapContentPublicTransportTransportDetailsLayout.run {
            // Visibility depends only on the caption and suggestText. With suggestText set but
            // suggestNumbers null, the block is visible yet shows only the caption, if any.
            visibility = if (caption != null || suggestText != null) View.VISIBLE else View.GONE
            caption?.let { caption ->
                addView(TextView(context).apply {
                    createLinearParams(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT,
                        top = minOffset
                    )
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    text = caption.getString(context)
                    setTextColor(captionColor)
                    setTextAppearance(R.style.RobotoRegular_14)
                })
            }
            // The hint and the diagram are added together and only when both the text and the car
            // numbers are present.
            if (suggestText != null && suggestNumbers != null) {
                addView(TextView(context).apply {
                    createLinearParams(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT,
                        top = if (caption == null) minOffset else highOffset
                    )
                    text = suggestText.getString(context)
                    setTextColor(secondaryColor)
                    setTextAppearance(R.style.RobotoRegular_14)
                })

                addView(getTrainLayout(trainNumbers = suggestNumbers))
            }
        }
    }

    /**
     * Builds a horizontal row of car icons with vertical margins of mediumOffset.
     */
    private fun getTrainLayout(trainNumbers: List<Int>): LinearLayout {
        return LinearLayout(context).apply {
            createLinearParams(
                top = mediumOffset,
                bottom = mediumOffset
            )
            orientation = LinearLayout.HORIZONTAL

            // Train cars are numbered from 1 to 5
            for (number in 1..5) {
                // For example, trainNumbers [2, 4] gives car 1 with the first-car drawable, cars 2
                // and 4 tinted green, and cars 1, 3 and 5 tinted with elementThreeColor. Numbers
                // outside 1 to 5 never match any car.
                addView(getTrainItemView(isFirst = number == 1, isSelected = trainNumbers.contains(number)))
            }
        }
    }

    private fun getTrainItemView(isFirst: Boolean, isSelected: Boolean): ImageView {
        return ImageView(context).apply {
            // Only the first car has no start margin, so the gaps appear between cars and not
            // before the row.
            createLinearParams(
                start = if (isFirst) 0 else smallOffset,
                gravity = Gravity.CENTER_VERTICAL
            )
            setImageResource(
                if (isFirst) R.drawable.ic_transport_train_first else R.drawable.ic_transport_train_default
            )
            setImageTint(
                if (isSelected) greenColor else elementThreeColor
            )
        }
    }

    /**
     * Lists alternative vehicles for the leg, one scrollable row per TransportInfo, with an "or"
     * divider between rows and none after the last.
     */
    private fun populateTransportView(transports: List<TransportInfo>) {
        viewBinding.mapContentPublicTransportTransportDetailsLayout.run {
            visibility = if (transports.isNotEmpty()) View.VISIBLE else View.GONE
            // The first name of the first transport becomes the highlighted number. It is null
            // when the list or its first names list is empty, and then no chip is highlighted.
            val mainNumber = transports.firstOrNull()?.names?.firstOrNull()
            transports.forEach { transportInfo ->
                val isFirst = transportInfo == transports.firstOrNull()
                val isLast = transportInfo == transports.lastOrNull()

                addView(
                    getTransportItemLayout(
                        names = transportInfo.names,
                        type = transportInfo.type,
                        firstName = mainNumber,
                        isFirst = isFirst
                    )
                )
                if (isLast.not()) {
                    addView(getTransportDividerView())
                }
            }
        }
    }

    /**
     * Each row scrolls horizontally so that long lists of route numbers never wrap. The row holds
     * a type icon followed by one chip per name.
     */
    private fun getTransportItemLayout(
        names: List<String>,
        type: TransportType,
        firstName: String?,
        isFirst: Boolean
    ): HorizontalScrollView {
        return HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(
                LinearLayout(context).apply {
                    createLinearParams(
                        width = ViewGroup.LayoutParams.WRAP_CONTENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT,
                        top = if (isFirst) bigOffset else 0
                    )
                    orientation = LinearLayout.HORIZONTAL
                    addView(getTransportTypeView(type = type))
                    // Any chip whose name equals firstName is highlighted, in any row. For
                    // transports A ["5", "12"] and B ["7", "5"], both "5" chips get the accent
                    // background and white text, while "12" and "7" stay grey.
                    names.forEach { name ->
                        addView(getTransportNumber(name = name, isFirst = name == firstName))
                    }
                }
            )
        }
    }

    /**
     * A square 16-unit icon for the vehicle type, chosen by getSmallIcon and tinted with the
     * primary color.
     */
    private fun getTransportTypeView(type: TransportType): ImageView {
        return ImageView(context).apply {
            createLinearParams(
                width = bigOffset,
                height = bigOffset,
                gravity = Gravity.CENTER_VERTICAL
            )
            setImageResource(type.getSmallIcon())
            setImageTint(primaryColor)
        }
    }

    /**
     * A single-line number chip. The background drawable is tinted through backgroundTintList, so
     * the same shape gives the accent highlight or the grey default.
     */
    private fun getTransportNumber(name: String, isFirst: Boolean): TextView {
        return TextView(context).apply {
            createLinearParams(
                start = smallOffset,
                gravity = Gravity.CENTER_VERTICAL
            )
            text = name
            maxLines = 1
            setPadding(mediumOffset, smallOffset, mediumOffset, smallOffset)
            setTextColor(if (isFirst) whiteColor else primaryColor)
            setTextAppearance(R.style.RobotoRegular_12)
            setBackgroundResource(R.drawable.background_transport_number)
            backgroundTintList = ColorStateList.valueOf(if (isFirst) accentColor else greyColor)
        }
    }

    /**
     * The divider is a secondary-color text from R.string.routing_transport_or, spaced by
     * mediumOffset above and below.
     */
    private fun getTransportDividerView(): TextView {
        return TextView(context).apply {
            createLinearParams(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                top = mediumOffset,
                bottom = mediumOffset,
                gravity = Gravity.CENTER_VERTICAL
            )
            setText(R.string.routing_transport_or)
            setTextColor(secondaryColor)
            setTextAppearance(R.style.RobotoRegular_14)
        }
    }

    /**
     * A vertical column with one TextView per stop name. An empty list gives an empty column.
     */
    private fun getStationListView(stops: List<String>): LinearLayout {
        return LinearLayout(context).apply {
            createLinearParams(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            // A generated id gives the stop column a unique id in the station layout it is
            // attached to.
            id = generateViewId()
            stops.forEach {
                addView(getStationTextView(it))
            }
        }
    }

    /**
     * One stop row in secondary color, set mediumOffset below the previous row.
     */
    private fun getStationTextView(name: String): TextView {
        return TextView(context).apply {
            createLinearParams(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                top = mediumOffset,
                gravity = Gravity.CENTER_VERTICAL
            )
            text = name
            setTextColor(secondaryColor)
            setTextAppearance(R.style.RobotoRegular_14)
        }
    }
}
