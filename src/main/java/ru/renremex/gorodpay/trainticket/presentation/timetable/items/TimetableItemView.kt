/*
 * Fills one timetable row view from a TimeTableItem. populate does a full bind: it dims outdated
 * rows, resolves each ResourceString against the view's context, sets the optional texts and
 * paints the selection background. populatePayload repaints only that background, and
 * setOnRouteClicked wires the route text. Each function binds the same view again.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable.items

import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ru.renremex.gorodpay.coreui.utils.textviewutils.setSpannableText
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.ItemTimetableBinding

private const val DEFAULT_ITEM_ALPHA = 1f
private const val OUTDATED_ITEM_ALPHA = 0.3f

fun LinearLayout.populate(item: TimeTableItem) {
    val binding = ItemTimetableBinding.bind(this)
    val data = item.timeTableItemData

    // Outdated rows are drawn at 0.3 alpha across the listed children; routeText and the row
    // background stay undimmed.
    val dynamicItemAlpha = if (data.isOutDated) {
        OUTDATED_ITEM_ALPHA
    } else {
        DEFAULT_ITEM_ALPHA
    }
    binding.dispatchTimeText.alpha = dynamicItemAlpha
    binding.arrivalTimeText.alpha = dynamicItemAlpha
    binding.arrowForward.alpha = dynamicItemAlpha
    binding.ticketPriceText.alpha = dynamicItemAlpha
    binding.trainNameText.alpha = dynamicItemAlpha
    binding.onWayTimeText.alpha = dynamicItemAlpha
    binding.fromToText.alpha = dynamicItemAlpha
    binding.arrivedAfterText.alpha = dynamicItemAlpha

    binding.dispatchTimeText.text = data.dispatchTime.getString(context)
    binding.arrivalTimeText.text = data.arrivalTime.getString(context)
    binding.ticketPriceText.text = data.ticketPrice.getString(context)

    // When willArriveIn is null, the view is gone from layout and its old text is left in place
    // but hidden.
    binding.arrivedAfterText.isVisible = data.willArriveIn != null
    data.willArriveIn?.let {
        binding.arrivedAfterText.text = it.getString(context)
    }
    binding.fromToText.text = data.name.getString(context)

    // Keeps the layout space when there is no travel time
    binding.onWayTimeText.isInvisible = item.timeTableItemData.onWayTime == null
    // Assigned even when null, so text from an earlier bind is cleared.
    binding.onWayTimeText.text = data.onWayTime?.getString(context)

    // Only textToHighlight is coloured: secondary for a common train, attention for other types.
    binding.trainNameText.setSpannableText(
        data.trainName.getString(context),
        data.textToHighlight,
        ForegroundColorSpan(
            if (data.isDefaultTextHighlight) {
                context.getColor(R.color.gpb_text_secondary)
            } else {
                context.getColor(R.color.gpb_text_attention)
            }
        )
    )

    // Both branches set a background, so a previous selection state is always overwritten.
    if (item.isSelected) {
        binding.root.setBackgroundResource(R.color.gpb_background_selected_two)
    } else {
        binding.root.setBackgroundResource(R.color.gpb_transparent)
    }
}

fun LinearLayout.populatePayload(item: TimeTableItem) {
    // Outdated rows skip this repaint and keep the background from their last full populate.
    if (!item.timeTableItemData.isOutDated) {
        val binding = ItemTimetableBinding.bind(this)
        binding.root.setBackgroundResource(
            if (item.isSelected) {
                R.color.gpb_background_selected_two
            } else {
                R.color.gpb_transparent
            }
        )
    }
}

fun LinearLayout.setOnRouteClicked(onClick: () -> Unit) {
    val binding = ItemTimetableBinding.bind(this)
    // Each call replaces the previous listener on routeText.
    binding.routeText.setOnClickListener {
        onClick()
    }
}
