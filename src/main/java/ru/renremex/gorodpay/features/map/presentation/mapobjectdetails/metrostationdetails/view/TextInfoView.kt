/*
 * A LinearLayout that displays a TextInfoItem: populate resolves the item's title and caption
 * against the view's context and writes them into the bound title and caption text views.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ru.renremex.gorodpay.features.map.databinding.ItemMetroStationDetailsInfoTextBinding

class TextInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The binding is created on first access, so the child views must already be inflated when
     * populate is first called.
     */
    private val binding by lazy { ItemMetroStationDetailsInfoTextBinding.bind(this) }

    fun populate(item: TextInfoItem) {
        binding.metroStationDetailsInfoTextTitle.text = item.title.getString(context)
        binding.metroStationDetailsInfoTextCaption.text = item.caption.getString(context)
    }
}
