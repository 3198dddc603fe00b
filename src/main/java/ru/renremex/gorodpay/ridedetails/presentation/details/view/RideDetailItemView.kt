/*
 * Two-line detail row: `populate` resolves the model's title and text against this view's
 * resources and puts them into two child text views. Those views are found lazily and the class
 * inflates nothing itself, so both ids must already be among its children before the first
 * `populate` call.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.ridedetails.R
import ru.renremex.gorodpay.ridedetails.presentation.details.models.RideDetailItem

class RideDetailItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attributeSet, defStyleAttr) {

    private val rideDetailTitle by unsafeLazy { findViewById<View>(R.id.ride_item_title) as TextView }
    private val rideDetailText by unsafeLazy { findViewById<View>(R.id.ride_item_text) as TextView }

    fun populate(
        model: RideDetailItem
    ) {
        rideDetailTitle.text = model.title.getString(resources)
        rideDetailText.text = model.text.getString(resources)
    }
}
