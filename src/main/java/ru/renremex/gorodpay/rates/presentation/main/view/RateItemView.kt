/*
 * Custom LinearLayout that writes a RateItem onto child TextViews found by id in its own
 * hierarchy. Each lookup casts its result to TextView, so the layout must hold those ids before
 * populate is first called.
 */
package ru.renremex.gorodpay.rates.presentation.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.rates.R

internal class RateItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val title: TextView by unsafeLazy { findViewById<View>(R.id.rates_title) as TextView }
    private val description: TextView by unsafeLazy {
        findViewById<View>(R.id.rates_description) as TextView
    }
    private val priceFrom: TextView by unsafeLazy {
        findViewById<View>(R.id.rates_price_from) as TextView
    }
    private val price: TextView by unsafeLazy { findViewById<View>(R.id.rates_price) as TextView }
    private val trip: TextView by unsafeLazy { findViewById<View>(R.id.rates_trip) as TextView }
    private val period: TextView by unsafeLazy { findViewById<View>(R.id.rates_period) as TextView }

    /**
     * Every field is reassigned on each call, so a reused row keeps no text from its previous
     * item.
     */
    fun populate(model: RateItem) {
        title.text = model.title
        description.isVisible = model.description != null
        description.text = model.description
        // isShowPriceFrom is non-null, so the label is visible exactly when it is true.
        priceFrom.isGone = model.isShowPriceFrom == false
        price.text = model.price.getString(resources)
        // A null trips or period sets empty text, but the view itself stays visible, unlike the
        // description.
        trip.text = model.trips?.getString(resources)
        period.text = model.period?.getString(resources)
    }
}
