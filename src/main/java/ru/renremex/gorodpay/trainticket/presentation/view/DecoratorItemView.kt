/*
 * Fills a decoration item from an ItemDecorationItem. populate uses the item's color resource as
 * the background of decoration_view and applies its four margins, given in dp, to the root view.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ItemDecorationItem

internal class DecoratorItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val decorationView by unsafeLazy { findViewById<View>(R.id.decoration_view) as View }

    internal fun populate(model: ItemDecorationItem) = with(decorationView) {
        background = AppCompatResources.getDrawable(context, model.color)
        // The margins go on rootView, not on decorationView, and are converted from dp to pixels
        // first. setMarginParams requires rootView's layout params to be
        // RecyclerView.LayoutParams.
        rootView.setMarginParams(
            context.dp2px(model.startMargin),
            context.dp2px(model.topMargin),
            context.dp2px(model.endMargin),
            context.dp2px(model.bottomMargin)
        )
    }
}
