/*
 * A list row view that shows a search header item's text in its title TextView.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.map.R

class SearchHeaderItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lookup waits until first use, when the children exist. The cast throws if the id is
     * missing or is not a TextView.
     */
    private val searchHeaderTextView by unsafeLazy {
        findViewById<View>(R.id.map_search_header) as TextView
    }

    internal fun populate(model: SearchHeaderItem) {
        // The text is resolved from resources on every populate.
        searchHeaderTextView.text = model.text.getString(resources)
    }
}
