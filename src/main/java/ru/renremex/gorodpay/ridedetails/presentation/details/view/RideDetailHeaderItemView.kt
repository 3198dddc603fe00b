/*
 * Frame-based row showing a single section heading, taken from the model's text and resolved
 * against this view's resources. It never inflates a layout itself, so a child with id
 * `ride_header` must already exist when `populate` first runs.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.ridedetails.R
import ru.renremex.gorodpay.ridedetails.presentation.details.models.RideDetailHeaderItem

class RideDetailHeaderItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val rideHeaderTextView by unsafeLazy { findViewById<View>(R.id.ride_header) as TextView }

    internal fun populate(model: RideDetailHeaderItem) {
        rideHeaderTextView.text = model.text.getString(resources)
    }
}
