/*
 * A ConstraintLayout that draws one walking-leg item into its child views. The binding is created
 * lazily from the view itself, so the child views must already be in place before populate is
 * first called. populate resolves each ResourceString against the view's context and then sets
 * texts, visibility, icons and the dashed connector line.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.coreui.utils.imageviewutils.setImageTint
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.ContentPublicTransportRouteOnFootBinding
import ru.renremex.gorodpay.features.map.presentation.view.DashLineView

internal class ContentOnFootItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ContentPublicTransportRouteOnFootBinding by lazy {
        ContentPublicTransportRouteOnFootBinding.bind(this)
    }

    fun populate(item: ContentOnFootItem) = with(binding) {
        mapContentPublicTransportFootTitle.text = item.title?.getString(context)
        mapContentPublicTransportFootTime.text = item.time?.getString(context)
        // GONE rather than INVISIBLE means a missing time takes up no space in the layout.
        mapContentPublicTransportFootTime.visibility = when (item.time != null) {
            true -> VISIBLE
            false -> GONE
        }
        mapContentPublicTransportFootCaptionTitle.text = item.caption.getString(context)

        // The icon image goes on the foot icon view, while the tint below goes on the caption icon
        // view.
        mapContentPublicTransportFootIcon.setImageResource(item.icon)
        // Проставляем цвет иконки только в случае если это не первый интервал
        if (!item.isFirst) {
            // When no line colour was passed, the tint falls back to the primary text colour.
            mapContentPublicTransportFootCaptionIcon.setImageTint(
                item.iconTint ?: ContextCompat.getColor(context, R.color.gpb_text_primary)
            )
        }

        // The dash line is set up again on every populate call: vertical, dashed and primary text
        // colour, and updateLine is called only after all the setters.
        with(mapContentPublicTransportFootDashLine) {
            orientation = DashLineView.Orientation.VERTICAL
            strokeColor = ContextCompat.getColor(context, R.color.gpb_text_primary)
            isDashEnabled = true
            updateLine()
        }
    }
}
