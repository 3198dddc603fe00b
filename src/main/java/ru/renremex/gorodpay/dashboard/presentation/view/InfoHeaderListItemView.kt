/*
 * Shows a centred header title and an optional image for an InfoHeaderListItem; both views are
 * found by id among the layout's children, and populate writes the model into them each time it is
 * called.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.InfoHeaderListItem

class InfoHeaderListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title by unsafeLazy { findViewById<View>(R.id.card_info_title) as TextView }
    private val image by unsafeLazy { findViewById<View>(R.id.card_info_image) as ImageView }


    fun populate(model: InfoHeaderListItem) {
        title.text = model.header.getString(resources)
        title.gravity = Gravity.CENTER_HORIZONTAL
        // A null image leaves whatever drawable the view already shows.
        model.image?.let { image.setImageResource(it) }
    }
}
