/*
 * Renders one or two train-ticket legs inside a ticket-shaped card, with one route block on top
 * and one below a dotted divider. populate decides from which of the model's tickets are present
 * and from its ticket type whether to fill the top block, the bottom block or both. Each path
 * hides or shows the two route blocks, swaps the card background, semicircle and dotted-line
 * drawables, then copies the leg's texts into that block. Child views are looked up on first read,
 * so populate must run only after the layout holding these ids has been inflated into this view.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import ru.renremex.gorodpay.trainticket.presentation.model.FromToTicketItem
import ru.renremex.gorodpay.trainticket.presentation.model.SingleTicketItem

class FromToTicketItemView : ConstraintLayout {

    /**
     * Each child is found inside unsafeLazy when the helpers first read it, not at construction;
     * the cast fails if the inflated layout lacks the id or holds a different view type there.
     */
    private val container: ConstraintLayout by unsafeLazy { findViewById<View>(R.id.from_to_ticket_container) as ConstraintLayout }
    private val topSemicircle: ImageView by unsafeLazy { findViewById<View>(R.id.top_semicircle_ticket) as ImageView }
    private val bottomSemicircle: ImageView by unsafeLazy { findViewById<View>(R.id.bottom_semicircle_ticket) as ImageView }
    private val dottedLine: ImageView by unsafeLazy { findViewById<View>(R.id.dotted_line) as ImageView }

    // first ticket part
    private val firstRoute: LinearLayout by unsafeLazy { findViewById<View>(R.id.first_route) as LinearLayout }
    private val firstRouteName: TextView by unsafeLazy { findViewById<View>(R.id.first_from_to) as TextView }
    private val firstDepartureDate: TextView by unsafeLazy { findViewById<View>(R.id.first_departure_date) as TextView }
    private val firstDepartureTime: TextView by unsafeLazy { findViewById<View>(R.id.first_departure_time) as TextView }
    private val firstArrivalTime: TextView by unsafeLazy { findViewById<View>(R.id.first_arrival_time) as TextView }
    private val firstPrice: TextView by unsafeLazy { findViewById<View>(R.id.first_price) as TextView }
    private val firstTrainName: TextView by unsafeLazy { findViewById<View>(R.id.first_train_name) as TextView }

    // second ticket part
    private val secondRoute: LinearLayout by unsafeLazy { findViewById<View>(R.id.second_route) as LinearLayout }
    private val secondRouteName: TextView by unsafeLazy { findViewById<View>(R.id.second_from_to) as TextView }
    private val secondDepartureDate: TextView by unsafeLazy { findViewById<View>(R.id.second_departure_date) as TextView }
    private val secondDepartureTime: TextView by unsafeLazy { findViewById<View>(R.id.second_departure_time) as TextView }
    private val secondArrivalTime: TextView by unsafeLazy { findViewById<View>(R.id.second_arrival_time) as TextView }
    private val secondPrice: TextView by unsafeLazy { findViewById<View>(R.id.second_price) as TextView }
    private val secondTrainName: TextView by unsafeLazy { findViewById<View>(R.id.second_train_name) as TextView }

    /**
     * The shorter constructors chain here, passing null attributes and a default style attribute
     * of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * A single leg is drawn only when exactly one of fromTicket and toTicket is non-null and the
     * type is Active or Used. For example, fromTicket set, toTicket null and Used draws the top
     * block with used drawables. Every other case goes to fullTicketParts: both tickets present,
     * or a single ticket with any other type. Both tickets null also goes there, and it returns
     * without touching the views, so they keep whatever an earlier call showed.
     */
    fun populate(model: FromToTicketItem) {
        when {
            model.fromTicket != null && model.toTicket == null && model.ticketType == TicketType.Active -> {
                topTicketPart(model.fromTicket, TicketType.Active)
            }
            model.fromTicket == null && model.toTicket != null && model.ticketType == TicketType.Active -> {
                bottomTicketPart(model.toTicket, TicketType.Active)
            }
            model.fromTicket != null && model.toTicket == null && model.ticketType == TicketType.Used -> {
                topTicketPart(model.fromTicket, TicketType.Used)
            }
            model.fromTicket == null && model.toTicket != null && model.ticketType == TicketType.Used -> {
                bottomTicketPart(model.toTicket, TicketType.Used)
            }
            // The Used branch and the else branch make the same call, so ticketType has no effect
            // on the two-leg layout; there the colors come from each leg's isActive instead.
            model.ticketType == TicketType.Used -> {
                fullTicketParts(model)
            }
            else -> {
                fullTicketParts(model)
            }
        }
    }

    /**
     * Hides the second block and uses the background with top rounded corners, so the single leg
     * sits in the upper slot.
     */
    private fun topTicketPart(singleTicketItem: SingleTicketItem, ticketType: TicketType) {
        secondRoute.visibility = View.GONE
        firstRoute.visibility = View.VISIBLE
        setDrawablesForTicketPart(
            ticketType = ticketType,
            isTopPart = true
        )
        firstRouteName.text = singleTicketItem.name.getString(context)
        firstDepartureDate.text = singleTicketItem.dispatchDate.getString(context)
        firstDepartureTime.text = singleTicketItem.dispatchTime.getString(context)
        firstArrivalTime.text = singleTicketItem.arrivalTime.getString(context)
        firstPrice.text = singleTicketItem.price.getString(context)
        firstTrainName.text = singleTicketItem.trainName.getString(context)
        // Comparing with true makes a null isHighlightText count as not highlighted.
        setTextColor(firstTrainName, singleTicketItem.isHighlightText == true)
    }

    /**
     * Omitting isTopPart leaves it false, which selects the background with bottom rounded corners
     * for the lower slot.
     */
    private fun bottomTicketPart(singleTicketItem: SingleTicketItem, ticketType: TicketType) {
        firstRoute.visibility = View.GONE
        secondRoute.visibility = View.VISIBLE
        setDrawablesForTicketPart(ticketType = ticketType)
        secondRouteName.text = singleTicketItem.name.getString(context)
        secondDepartureDate.text = singleTicketItem.dispatchDate.getString(context)
        secondDepartureTime.text = singleTicketItem.dispatchTime.getString(context)
        secondArrivalTime.text = singleTicketItem.arrivalTime.getString(context)
        secondPrice.text = singleTicketItem.price.getString(context)
        secondTrainName.text = singleTicketItem.trainName.getString(context)
        setTextColor(secondTrainName, singleTicketItem.isHighlightText == true)
    }

    /**
     * Needs both legs; if either is null it returns before changing visibility, drawables or text.
     */
    private fun fullTicketParts(item: FromToTicketItem) {
        if (item.fromTicket == null || item.toTicket == null) {
            return
        }
        val (backgroundId, circleId, lineId) =
            if (item.fromTicket.isActive && item.toTicket.isActive) {
                Triple(
                    R.drawable.background_active_ticket_item,
                    R.drawable.semicircle_active_ticket,
                    R.drawable.background_active_dotted_line
                )
            } else {
                Triple(
                    R.drawable.background_used_ticket_item,
                    R.drawable.semicircle_used_ticket,
                    R.drawable.background_used_dotted_line
                )
            }

        // Both blocks are made visible again because an earlier single-leg call on this view may
        // have set one of them to GONE.
        firstRoute.visibility = View.VISIBLE
        secondRoute.visibility = View.VISIBLE

        // The full-card background replaces any top-only or bottom-only rounded background left by
        // a single-leg call.
        container.background = getDrawable(backgroundId)
        topSemicircle.setImageDrawable(getDrawable(circleId))
        bottomSemicircle.setImageDrawable(getDrawable(circleId))
        dottedLine.setImageDrawable(getDrawable(lineId))

        firstRouteName.text = item.fromTicket.name.getString(context)
        firstDepartureDate.text = item.fromTicket.dispatchDate.getString(context)
        firstDepartureTime.text = item.fromTicket.dispatchTime.getString(context)
        firstArrivalTime.text = item.fromTicket.arrivalTime.getString(context)
        firstPrice.text = item.fromTicket.price.getString(context)
        firstTrainName.text = item.fromTicket.trainName.getString(context)
        setTextColor(firstTrainName, item.fromTicket.isHighlightText == true)

        secondRouteName.text = item.toTicket.name.getString(context)
        secondDepartureDate.text = item.toTicket.dispatchDate.getString(context)
        secondDepartureTime.text = item.toTicket.dispatchTime.getString(context)
        secondArrivalTime.text = item.toTicket.arrivalTime.getString(context)
        secondPrice.text = item.toTicket.price.getString(context)
        secondTrainName.text = item.toTicket.trainName.getString(context)
        setTextColor(secondTrainName, item.toTicket.isHighlightText == true)
    }

    /**
     * Chooses the drawables for a single leg: Active takes the active set, and any other type
     * takes the used set. isTopPart only picks which corners of the background are rounded; the
     * semicircle and line drawables depend on the type alone.
     */
    private fun setDrawablesForTicketPart(ticketType: TicketType, isTopPart: Boolean = false) {
        val (backgroundId, circleId, lineId) =
            if (ticketType == TicketType.Active) {
                val ticketItemId = if (isTopPart) {
                    R.drawable.background_active_ticket_with_top_corners_item
                } else {
                    R.drawable.background_active_ticket_with_bottom_corners_item
                }
                Triple(ticketItemId, R.drawable.semicircle_active_ticket, R.drawable.background_active_dotted_line)
            } else {
                val ticketItemId = if (isTopPart) {
                    R.drawable.background_used_ticket_with_top_corners_item
                } else {
                    R.drawable.background_used_ticket_with_bottom_corners_item
                }
                Triple(ticketItemId, R.drawable.semicircle_used_ticket, R.drawable.background_used_dotted_line)
            }
        // Both semicircles get the same drawable, so the notches always match the card's active or
        // used look.
        container.background = getDrawable(backgroundId)
        topSemicircle.setImageDrawable(getDrawable(circleId))
        bottomSemicircle.setImageDrawable(getDrawable(circleId))
        dottedLine.setImageDrawable(getDrawable(lineId))
    }

    /**
     * Highlighted train names get the attention color and all others the secondary color. The
     * color is set on every call because a reused view would otherwise keep the previous leg's
     * color.
     */
    private fun setTextColor(textView: TextView, isHighlight: Boolean) {
        val colorId =
            if (isHighlight) R.color.gpb_text_attention
            else R.color.gpb_text_secondary
        textView.setTextColor(textView.context.getColor(colorId))
    }

    /**
     * Loads drawables through AppCompatResources with this view's context, which may return null;
     * that null is passed as is to the background and image setters.
     */
    private fun getDrawable(resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }
}
