/*
 * Renders one train ticket card: `populate` copies a `SingleTicketItem`'s texts into child views,
 * resolving each against this view's context, and picks active or used drawables for the card
 * background and both semicircles. The child views are found by id lazily, so the layout with
 * those ids must already be inside this view before `populate` first runs. An optional fixed-width
 * mode forces a two-line route and pushes the price row down through the private margin helper
 * below.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.presentation.model.SingleTicketItem

class TicketItemInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup runs once, on first access, and the found view is reused by every later
     * `populate` call.
     */
    private val route: TextView by unsafeLazy { findViewById(R.id.from_to) }
    private val departureDate: TextView by unsafeLazy { findViewById(R.id.departure_date) }
    private val departureTime: TextView by unsafeLazy { findViewById(R.id.departure_time) }
    private val arrivalTime: TextView by unsafeLazy { findViewById(R.id.arrival_time) }
    private val price: TextView by unsafeLazy { findViewById(R.id.price) }
    private val priceContainer: LinearLayout by unsafeLazy { findViewById(R.id.price_container) }
    private val trainName: TextView by unsafeLazy { findViewById(R.id.train_name) }
    private val topSemicircle: ImageView by unsafeLazy { findViewById(R.id.top_semicircle_ticket) }
    private val bottomSemicircle: ImageView by unsafeLazy { findViewById(R.id.bottom_semicircle_ticket) }

    fun populate(model: SingleTicketItem, isFixedWidth: Boolean = false) {
        val backgroundRes: Int
        val semicircleRes: Int

        if (model.isActive) {
            backgroundRes = R.drawable.background_active_ticket_item
            semicircleRes = R.drawable.semicircle_active_ticket
        } else {
            backgroundRes = R.drawable.background_used_ticket_item
            semicircleRes = R.drawable.semicircle_used_ticket
        }

        // These settings are only applied, never undone, so a reused view populated with false
        // keeps two minimum lines and the margin.
        if (isFixedWidth) {
            route.minLines = 2
            // Only the top margin is passed, so the helper resets start, end and bottom margins to
            // 0.
            priceContainer.setLinearMarginParams(topMargin = dp2px(8))
        }

        route.text = model.name.getString(context)
        departureDate.text = model.dispatchDate.getString(context)
        departureTime.text = model.dispatchTime.getString(context)
        arrivalTime.text = model.arrivalTime.getString(context)
        price.text = model.price.getString(context)
        background = AppCompatResources.getDrawable(context, backgroundRes)

        topSemicircle.setImageDrawable(AppCompatResources.getDrawable(context, semicircleRes))
        bottomSemicircle.setImageDrawable(AppCompatResources.getDrawable(context, semicircleRes))
        trainName.text = model.trainName.getString(context)

        // Comparing with true sends a null flag to the secondary colour, the same as false.
        if (model.isHighlightText == true) {
            val themedColor = context.getColor(R.color.gpb_text_attention)

            trainName.setTextColor(themedColor)
        } else {
            val themedColor = context.getColor(R.color.gpb_text_secondary)

            trainName.setTextColor(themedColor)
        }
    }
}

private fun View.setLinearMarginParams(
    @Suppress("SameParameterValue") startMargin: Int = 0,
    topMargin: Int = 0,
    @Suppress("SameParameterValue") endMargin: Int = 0,
    @Suppress("SameParameterValue") bottomMargin: Int = 0
) {
    // The cast needs a `LinearLayout` parent; any other parent's params throw
    // `ClassCastException`.
    val params = this.layoutParams as LinearLayout.LayoutParams
    params.setMargins(
        startMargin,
        topMargin,
        endMargin,
        bottomMargin
    )
    // Assigning the params back makes the view request a new layout, so the new margin takes
    // effect.
    this.layoutParams = params
}
