/*
 * Binds a StopListHeaderItem to the header row. populate sets the title from the item's
 * description, or from a default string when there is none, and shows the icon only with that
 * default title, rotated by the expanded flag. Child views are looked up lazily on first use, so
 * populate needs the layout already inflated into this view.
 */
package ru.renremex.gorodpay.basestoplist.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.renremex.gorodpay.basestoplist.R
import ru.renremex.gorodpay.basestoplist.presentation.dto.StopListHeaderItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

private const val EXPANDED_ICON_ROTATION_ANGLE = 180F

class StopListHeaderItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The cast fails on first access if the inflated layout has no view with this id.
     */
    private val iconView: ImageView by unsafeLazy { findViewById<View>(R.id.stop_list_header_icon) as ImageView }
    private val header: TextView by unsafeLazy { findViewById<View>(R.id.header_item) as TextView }

    fun populate(model: StopListHeaderItem) {
        // The icon is shown only for the default header without a description
        iconView.isVisible = model.description == null
        // When expanded is true the icon is left unrotated, and when it is false or null the icon
        // is turned 180 degrees.
        iconView.rotation = if (model.isExpanded == true) 0f else EXPANDED_ICON_ROTATION_ANGLE
        header.text = model.description?.getString(context) ?: context.getString(R.string.stop_list_list_header)
    }
}
