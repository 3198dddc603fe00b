/*
 * A vertical header for ride details. It inflates its own layout, then fills a transport icon, the
 * sum, a type caption, an optional payment status and an info line from a header model. The child
 * views are looked up lazily on first use, which works because `init` inflates the layout before
 * `populate` can be called. `populate` collects uppercase labels for aggregation and discount. It
 * joins them with commas and hides the info line when there are none.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import java.util.Locale

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.intutils.nullIfZero
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.ridedetails.R
import ru.renremex.gorodpay.ridedetails.presentation.details.models.BasicRideInfoHeaderModel

class RideBaseInfoHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Resolved on first access. The cast throws if the inflated layout has no view with this id,
     * or if that view has the wrong type.
     */
    private val rideTypeIcon: ImageView by unsafeLazy { findViewById<View>(R.id.ride_details_header_transport_type) as ImageView }
    private val rideSumTextView: TextView by unsafeLazy { findViewById<View>(R.id.ride_details_header_sum) as TextView }
    private val rideTypeTextView: TextView by unsafeLazy { findViewById<View>(R.id.ride_details_header_type) as TextView }
    private val rideTypeStatusTextView: TextView by unsafeLazy { findViewById<View>(R.id.ride_details_header_status) as TextView }
    private val rideTypeInfoTextView: TextView by unsafeLazy { findViewById<View>(R.id.ride_details_header_info) as TextView }

    init {
        inflate(context, R.layout.ride_info_base_header_view, this)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The top and bottom padding come from the dp constants below, converted to pixels for the
        // current display.
        setPadding(0, dp2px(TOP_PADDING), 0, dp2px(BOTTOM_PADDING))
    }

    fun populate(model: BasicRideInfoHeaderModel) {
        val infoItems = mutableListOf<String>()
        if (model.aggregationId != null) {
            // Uppercasing with a fixed Russian locale keeps the label's casing independent of the
            // device locale.
            Locale("ru", "RU").let { localLocale ->
                context.getString(R.string.ride_details_aggregation_label_text)
                    .uppercase(localLocale).let { aggregationLabel ->
                        infoItems.add(aggregationLabel)
                    }
            }
        }

        // A model with both an aggregation id and a DBS program yields two labels, aggregation
        // first, later shown as "AGG, DISC"-style text.
        if (model.dbsProgram != null) {
            Locale("ru", "RU").let { localeLocale ->
                context.getString(R.string.ride_details_discount_label_text)
                    .uppercase(localeLocale)
                    .let { discountLabel ->
                        infoItems.add(discountLabel)
                    }
            }
        }

        rideTypeIcon.setImageResource(model.transportIcon)
        rideSumTextView.text = model.cost.spacedCurrencyValueString
        rideTypeTextView.text = context.getString(R.string.ride_details_type)
        // The status text and color are only written when a payment status exists, the color only
        // when the status has one. With null, the status view keeps whatever it already showed.
        model.paymentStatus?.apply {
            rideTypeStatusTextView.text = context.getString(paymentStatusText)
            paymentStatusColor.nullIfZero()?.let { rideTypeStatusTextView.setTextColor(context.getColor(it)) }
        }
        // If both fields are null the list is empty, so the info line is hidden and its text
        // becomes an empty string.
        rideTypeInfoTextView.isVisible = infoItems.isNotEmpty()
        rideTypeInfoTextView.text = infoItems.joinToString(", ") { it }
    }
}

/**
 * Padding values are in dp and converted in `init`.
 */
private const val TOP_PADDING = 46

private const val BOTTOM_PADDING = 48
