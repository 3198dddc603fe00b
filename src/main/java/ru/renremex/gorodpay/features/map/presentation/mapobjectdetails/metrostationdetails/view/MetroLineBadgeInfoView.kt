/*
 * Binds a MetroLineBadgeInfoItem onto a station row: it resolves the header and caption strings,
 * recolors the caption when a color is given, and shows a metro logo tinted with the item's icon
 * color.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.features.map.databinding.ItemMetroLineBadgeInfoBinding
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColoredMetroLogo

class MetroLineBadgeInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Binding is deferred until first use in populate, so the row's child views already exist when
     * it is resolved.
     */
    private val binding by lazy { ItemMetroLineBadgeInfoBinding.bind(this) }

    fun populate(item: MetroLineBadgeInfoItem) {
        binding.mapMetroStationDetailsBadgeHeader.text = item.header.getString(context)
        binding.mapMetroStationDetailsBadgeCaption.text = item.caption.getString(context)

        // When captionColor is null, the caption's text color is left unchanged.
        item.captionColor?.getColor(context)?.let {
            binding.mapMetroStationDetailsBadgeCaption.setTextColor(it)
        }

        binding.mapMetroStationDetailsBadgeIcon.setImageDrawable(
            context.getColoredMetroLogo(
                item.iconColor
            )
        )
    }
}
