/*
 * Fills a help problem row from a ProblemItem: the title text, an optional trailing chevron and an
 * optional SVG icon. The child views are found by id on first access, so populate must run only
 * after the layout has been inflated into this LinearLayout.
 */
package ru.renremex.gorodpay.features.help.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadSvgImage
import ru.renremex.gorodpay.features.help.R

class ProblemItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val buttonIcon by unsafeLazy {
        findViewById<View>(R.id.problem_item_icon) as ImageView
    }
    private val buttonTextView by unsafeLazy {
        findViewById<View>(R.id.problem_item_text) as AppCompatTextView
    }

    fun populate(item: ProblemItem) {
        if (item.isSingleLine) {
            buttonTextView.maxLines = 1
        } else {
            buttonTextView.maxLines = Int.MAX_VALUE
        }
        buttonTextView.text = item.title.getString(buttonTextView.resources)
        // The chevron goes in the right-hand slot and is set on every call. A recycled row
        // therefore loses it when the new item has isChevronVisible false.
        buttonTextView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (item.isChevronVisible) {
                ContextCompat.getDrawable(buttonTextView.context, R.drawable.ic_chevron_right_24)
            } else null,
            null
        )
        // With iconUrl null the icon is hidden, but loadSvgImage is still called with null.
        buttonIcon.isVisible = item.iconUrl != null
        buttonIcon.loadSvgImage(item.iconUrl)
    }
}
