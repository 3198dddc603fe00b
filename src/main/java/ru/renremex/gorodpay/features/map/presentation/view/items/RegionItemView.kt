/*
 * Row view for a region that shows the item's title in the map_region_name TextView, resolved with
 * the view's resources.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.map.R

internal class RegionItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Looked up on first populate, so the layout must be inflated by then; the cast fails if that
     * id is not a TextView.
     */
    private val titleTextView by unsafeLazy {
        findViewById<View>(R.id.map_region_name) as TextView
    }

    internal fun populate(model: RegionItem) {
        titleTextView.text = model.title.getString(resources)
    }
}
