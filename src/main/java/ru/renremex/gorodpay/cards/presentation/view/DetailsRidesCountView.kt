/*
 * Shows ride counts for metro, tram, bus and trolleybus, each as an icon paired with a number,
 * from layout_details_rides_count_item inflated in init. Callers pass counts and a per-type
 * visibility map to populate, which sets every text and shows or hides each pair; the child
 * lookups need init's inflation to have run first.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class DetailsRidesCountView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each child is found by id inside unsafeLazy and cast to its widget type, so the inflated
     * layout must contain these ids with these types or the cast throws.
     */
    private val metroImage by unsafeLazy { findViewById<View>(R.id.metro_image) as ImageView }
    private val metroCount by unsafeLazy { findViewById<View>(R.id.metro_count) as TextView }
    private val trainImage by unsafeLazy { findViewById<View>(R.id.train_image) as ImageView }
    private val trainCount by unsafeLazy { findViewById<View>(R.id.train_count) as TextView }
    private val busImage by unsafeLazy { findViewById<View>(R.id.bus_image) as ImageView }
    private val busCount by unsafeLazy { findViewById<View>(R.id.bus_count) as TextView }
    private val trollImage by unsafeLazy { findViewById<View>(R.id.troll_image) as ImageView }
    private val trollCount by unsafeLazy { findViewById<View>(R.id.troll_count) as TextView }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_details_rides_count_item, this)
    }

    /**
     * A count falls back to "0" when rides is null or lacks that type, and a pair is shown only
     * when visibleRideTypes maps its type to true, so a missing key hides it. Example: rides
     * {METRO: "5"} with visibility {METRO: true, BUS: false} shows metro as 5, sets bus to "0" but
     * hides it, and hides tram and trolleybus.
     */
    fun populate(rides: Map<TransportFlowType, String>?, visibleRideTypes: Map<TransportFlowType, Boolean>) {
        metroCount.text = rides?.get(TransportFlowType.METRO) ?: "0"
        metroCount.visibility = if (visibleRideTypes[TransportFlowType.METRO] == true) View.VISIBLE else View.GONE
        metroImage.visibility = if (visibleRideTypes[TransportFlowType.METRO] == true) View.VISIBLE else View.GONE

        trainCount.text = rides?.get(TransportFlowType.TRAM) ?: "0"
        trainCount.visibility = if (visibleRideTypes[TransportFlowType.TRAM] == true) View.VISIBLE else View.GONE
        trainImage.visibility = if (visibleRideTypes[TransportFlowType.TRAM] == true) View.VISIBLE else View.GONE

        busCount.text = rides?.get(TransportFlowType.BUS) ?: "0"
        busCount.visibility = if (visibleRideTypes[TransportFlowType.BUS] == true) View.VISIBLE else View.GONE
        busImage.visibility = if (visibleRideTypes[TransportFlowType.BUS] == true) View.VISIBLE else View.GONE

        trollCount.text = rides?.get(TransportFlowType.TROLLEYBUS) ?: "0"
        trollCount.visibility =  if (visibleRideTypes[TransportFlowType.TROLLEYBUS] == true) View.VISIBLE else View.GONE
        trollImage.visibility =  if (visibleRideTypes[TransportFlowType.TROLLEYBUS] == true) View.VISIBLE else View.GONE
    }
}
