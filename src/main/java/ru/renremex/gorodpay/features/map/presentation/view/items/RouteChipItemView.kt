/*
 * Renders one route option chip with an icon, an optional name and an optional text inside a
 * padded inner layout, colored by the selected flag of a RouteChipItem. The constructor inflates
 * item_route_chip into the view itself, and the children are looked up lazily, so populate can run
 * any time after construction and again whenever the model changes.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.setImageTint
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.features.map.R

internal class RouteChipItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each lookup runs on first access and finds its child only because init has already inflated
     * the layout.
     */
    private val iconView by unsafeLazy { findViewById<View>(R.id.map_route_chip_image) as AppCompatImageView }
    private val nameView by unsafeLazy { findViewById<View>(R.id.map_route_chip_text_name) as AppCompatTextView }
    private val textView by unsafeLazy { findViewById<View>(R.id.map_route_chip_text) as AppCompatTextView }
    private val layout by unsafeLazy { findViewById<View>(R.id.map_route_chip_layout) as ConstraintLayout }

    init {
        inflate(context, R.layout.item_route_chip, this)
    }

    fun populate(model: RouteChipItem) {
        // Model padding is in dp and is converted to pixels. Horizontal 12 and vertical 6 give 12
        // dp on the left and right and 6 dp on the top and bottom.
        with(layout) {
            setPadding(
                this@RouteChipItemView.dp2px(model.horizontalPadding),
                this@RouteChipItemView.dp2px(model.verticalPadding),
                this@RouteChipItemView.dp2px(model.horizontalPadding),
                this@RouteChipItemView.dp2px(model.verticalPadding)
            )
        }
        // A null name or text hides its view and clears its content.
        with(nameView) {
            this.isVisible = model.textName != null
            text = model.textName?.getString(this@RouteChipItemView.context)
        }
        with(textView) {
            this.isVisible = model.text != null
            text = model.text?.getString(this@RouteChipItemView.context)
        }
        if (model.isSelected) {
            layout.setBackgroundResource(R.drawable.background_chip_route_selected)
            nameView.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_static_white))
            textView.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_static_white))
            // A dedicated selected icon keeps its own colors. Otherwise the normal icon is tinted
            // white for the selected background.
            if (model.iconForSelected != null) {
                iconView.setImageResource(model.iconForSelected)
            } else {
                iconView.setImageResource(model.icon)
                iconView.setImageTint(ContextCompat.getColor(context, R.color.gpb_text_static_white))
            }
        } else {
            layout.setBackgroundResource(R.drawable.background_chip_route_disabled)
            nameView.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
            textView.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
            iconView.setImageResource(model.icon)
            // Only icons without a selected variant get the primary tint, so an icon that has one
            // keeps its own colors when unselected.
            if (model.iconForSelected == null) {
                iconView.setImageTint(ContextCompat.getColor(context, R.color.gpb_text_primary))
            }
        }
    }
}
