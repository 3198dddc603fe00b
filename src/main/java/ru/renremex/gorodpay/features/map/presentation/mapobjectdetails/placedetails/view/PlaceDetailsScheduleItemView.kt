/*
 * Renders a PlaceDetailsScheduleItem as a weekday chip. populate sets the label and switches the
 * icon, background and text colour between the selected and unselected looks, and onItemClicked
 * attaches a throttled click handler to the chip container. Both methods go through one binding on
 * this view.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.ItemPlaceDetailsScheduleBinding

class PlaceDetailsScheduleItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The binding is created on first access rather than in the constructor, because bind looks up
     * child views that exist only after the layout is inflated.
     */
    private val binding by lazy {
        ItemPlaceDetailsScheduleBinding.bind(this)
    }

    fun populate(item: PlaceDetailsScheduleItem) {
        with(binding) {
            mapPlaceDetailsScheduleItemText.text = item.title.getString(context)
            if (item.isSelected) {
                mapPlaceDetailsScheduleItemIcon.visibility = View.VISIBLE
                mapPlaceDetailsScheduleItem.setBackgroundResource(R.drawable.background_place_details_schedule_item_active)
                mapPlaceDetailsScheduleItemText.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_static_white))
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected
                // chips stay the same size.
                mapPlaceDetailsScheduleItemIcon.visibility = View.INVISIBLE
                mapPlaceDetailsScheduleItem.setBackgroundResource(R.drawable.background_place_details_schedule_item)
                mapPlaceDetailsScheduleItemText.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
            }
        }
    }

    fun onItemClicked(onClick: () -> Unit) {
        binding.mapPlaceDetailsScheduleItem.setThrottleClickListener { onClick() }
    }
}
