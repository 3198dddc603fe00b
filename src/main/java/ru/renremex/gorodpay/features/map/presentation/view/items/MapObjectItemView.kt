/*
 * Shows one map object row: populate fills an icon, title, optional description and optional
 * actions button from a MapObjectItem, and setOnActionClickListener attaches the action button's
 * handler separately. Each child view is looked up by id the first time it is used. Both methods
 * therefore need the layout holding those ids to be inflated into this view before they are
 * called.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R

class MapObjectItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val iconImageView: ImageView by unsafeLazy {
        findViewById<View>(R.id.map_object_icon) as ImageView
    }
    private val titleTextView: TextView by unsafeLazy {
        findViewById<View>(R.id.map_object_title) as TextView
    }
    private val descriptionTextView: TextView by unsafeLazy {
        findViewById<View>(R.id.map_object_description) as TextView
    }
    private val actionsButton: ImageView by unsafeLazy {
        findViewById<View>(R.id.map_object_actions_button) as ImageView
    }

    internal fun populate(model: MapObjectItem) {
        // The description is resolved once because it feeds both the text and the visibility
        // decision below.
        val description = model.description.getString(resources)
        // -1 means the item has no own icon; the placeholder keeps the layout space
        if (model.icon != -1) {
            iconImageView.setImageResource(model.icon)
            iconImageView.visibility = View.VISIBLE
        } else {
            iconImageView.setImageResource(R.drawable.ic_map_place)
            iconImageView.visibility = View.INVISIBLE
        }

        // When there is no tint, any filter from an earlier populate call is cleared, so a reused
        // view does not keep the previous item's colour.
        model.iconColor?.also {
            iconImageView.setColorFilter(it.getColor(context))
        } ?: iconImageView.clearColorFilter()

        titleTextView.text = model.title.getString(resources)
        descriptionTextView.text = description
        // An empty description hides the line completely, so the title is not followed by a blank
        // gap.
        descriptionTextView.isVisible = description.isNotEmpty()
        actionsButton.isVisible = model.isActionButtonVisible
    }

    internal fun setOnActionClickListener(action: () -> Unit) {
        // The click goes through the throttled listener helper, not a plain setOnClickListener;
        // the action lambda is the only thing this view invokes.
        actionsButton.setThrottleClickListener(action)
    }
}
