/*
 * Binds a RouterInfoItem onto an item_route_info view. It wraps the LinearLayout in the generated
 * binding, resolves each ResourceString with the view's context and writes the result to its
 * TextView.
 */
@file:JvmName("RouterItemViewKt")

package ru.renremex.gorodpay.trainticket.presentation.route.items

import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import ru.renremex.gorodpay.coreui.utils.textviewutils.setSpannableText
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.ItemRouteInfoBinding

fun LinearLayout.populate(item: RouterInfoItem) {
    // This view must be the root of item_route_info, because bind fails if the ids used below are
    // missing.
    val binding = ItemRouteInfoBinding.bind(this)

    binding.fromTo.text = (item.name).getString(context)
    // Without highlight text the name is set plainly; otherwise setSpannableText colours the
    // highlight with gpb_text_attention.
    if (item.textToHighlight == null) {
        binding.trainTypeAndNumber.text = (item.trainFullName).getString(context)
    } else {
        binding.trainTypeAndNumber.setSpannableText(
            originalText = (item.trainFullName).getString(context),
            textToHighlight = item.textToHighlight,
            foregroundColorSpan = ForegroundColorSpan(context.getColor(R.color.gpb_text_attention))
        )
    }

    binding.departureTime.text = item.dispatchTime.getString(context)
    binding.arrivalTime.text = (item.arrivalTime).getString(context)
    // The date field shows the dispatch date.
    binding.dateInterval.text = (item.dispatchDate).getString(context)
}
