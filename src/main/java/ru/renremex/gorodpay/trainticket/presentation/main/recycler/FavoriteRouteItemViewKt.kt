/*
 * Binds a FavoriteRouteItem to its row layout and styles the dispatch line. populate resolves the
 * item's strings, joins the dates with two spaces and passes the highlight list to
 * setSpannableListText. That function looks up each highlight in the joined text and adds spans to
 * it. setOnFavoriteIconClickListener forwards clicks on the icon view to the given callback.
 */
@file:JvmName("FavoriteRouteItemViewKt")

package ru.renremex.gorodpay.trainticket.presentation.main.recycler

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FavoriteRouteItemBinding

fun LinearLayout.populate(item: FavoriteRouteItem) {
    // A binding is created on every call, so this works on any inflated favorite_route_item root
    // without keeping state.
    FavoriteRouteItemBinding.bind(this).let {
        with(it) {
            fromToText.text = item.routeName.getString(context)
            if (item.datesInfo.isNotEmpty()) {
                dispatchInfo.setSpannableListText(
                    originalText = item.datesInfo.joinToString(separator = "  ") { it.getString(context) },
                    listToHighlight = item.textToHighlight.map { it.getString(context) },
                    colorToHighlight = context.getColor(R.color.gpb_text_attention),
                    isSpecHighlightForFirstText = item.isSpecHighlightForFirstText
                )
            } else {
                // With no tickets, a fixed no-trips text in the secondary color replaces the
                // spannable text.
                dispatchInfo.setText(R.string.timetable_no_trips_for_today)
                dispatchInfo.setTextColor(context.getColor(R.color.gpb_text_secondary))
            }
            if (item.stationInfo.routeDescription != null) {
                routeName.visibility = View.VISIBLE
                routeName.text = item.stationInfo.routeDescription
            } else {
                routeName.visibility = View.GONE
                routeName.text = null
            }
        }
    }
}

fun LinearLayout.setOnFavoriteIconClickListener(onCLick: () -> Unit) {
    FavoriteRouteItemBinding.bind(this).icon.setOnClickListener {
        onCLick()
    }
}

fun TextView.setSpannableListText(
    originalText: String,
    listToHighlight: List<String>,
    colorToHighlight: Int,
    isSpecHighlightForFirstText: Boolean
) {
    val spannable = SpannableString(originalText)

    listToHighlight.forEachIndexed { i, text ->
        val indexOfText = originalText.indexOf(text)
        if (indexOfText != -1) {
            // Example: with highlights A then B, A gets the medium style, plus the color if the
            // flag is set, and B gets only the color.
            if (i == 0 && isSpecHighlightForFirstText) {
                spannable.setSpan(
                    TextAppearanceSpan(context, R.style.RobotoMedium_16),
                    indexOfText, indexOfText + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(colorToHighlight),
                    indexOfText, indexOfText + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (i == 0) {
                spannable.setSpan(
                    TextAppearanceSpan(context, R.style.RobotoMedium_16),
                    indexOfText, indexOfText + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannable.setSpan(
                    ForegroundColorSpan(colorToHighlight),
                    indexOfText, indexOfText + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    setText(spannable)
}
