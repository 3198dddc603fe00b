/*
 * Renders a ticket purchase summary card. The constructor inflates item_buy_ticket_info into this
 * ConstraintLayout, and each child TextView is looked up only when first used. populate copies a
 * BuyTicketInfoModel into those views, resolving every text against the view's context.
 * setOnRouteClicked links clicks on the route view to a caller's action. Call populate each time
 * the model changes; it overwrites every field.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.setSpannableText
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.presentation.model.BuyTicketInfoModel

internal class BuyTicketInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        // This must run before any lazy view below is read, because each one looks up a child of
        // this inflated layout.
        inflate(context, R.layout.item_buy_ticket_info, this)
    }

    /**
     * Each view is found and cast once, on first access, then cached; a missing id or a wrong view
     * type fails at that first access.
     */
    private val routeName: TextView by unsafeLazy { findViewById<View>(R.id.from_to) as TextView }
    private val route: TextView by unsafeLazy { findViewById<View>(R.id.route) as TextView }
    private val dateInterval: TextView by unsafeLazy { findViewById<View>(R.id.date_interval) as TextView }
    private val departureTimeText: TextView by unsafeLazy { findViewById<View>(R.id.departure_time) as TextView }
    private val arrivalTimeText: TextView by unsafeLazy { findViewById<View>(R.id.arrival_time) as TextView }
    private val travelTimeText: TextView by unsafeLazy { findViewById<View>(R.id.travel_time) as TextView }

    private val trainTypeText: TextView by unsafeLazy { findViewById<View>(R.id.train_type) as TextView }
    private val ticketTypeText: TextView by unsafeLazy { findViewById<View>(R.id.ticket_type) as TextView }
    private val priceText: TextView by unsafeLazy { findViewById<View>(R.id.price) as TextView }

    fun populate(model: BuyTicketInfoModel) {
        routeName.text = model.routeName.getString(context)
        dateInterval.text = model.dateInterval.getString(context)
        departureTimeText.text = model.departureTime.getString(context)
        arrivalTimeText.text = model.arrivalTime.getString(context)
        model.onWayTime.let { onWayTime ->
            travelTimeText.isVisible = onWayTime != null
            travelTimeText.text = onWayTime?.getString(context)
        }
        // The train name, the highlight text (an empty string when null) and a span in the
        // gpb_text_attention color all go to setSpannableText.
        trainTypeText.setSpannableText(
            model.trainName.getString(context),
            model.textToHighlight.orEmpty(),
            ForegroundColorSpan(context.getColor(R.color.gpb_text_attention))
        )

        ticketTypeText.text = model.ticketType.getString(context)
        priceText.text = model.price.getString(context)
    }

    fun setOnRouteClicked(action: () -> Unit) {
        // This replaces any earlier listener. The click target is the route view, not the
        // routeName text.
        route.setOnClickListener {
            action()
        }
    }
}
