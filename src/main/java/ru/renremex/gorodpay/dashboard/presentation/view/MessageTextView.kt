/*
 * Fills a two-line message with the title and subtitle of a MessageTextItem. Both resource strings
 * are resolved against the view's resources each time populate runs.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.MessageTextItem

class MessageTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both views are found by id among this layout's children, and the cast fails if an id is
     * missing or points to a view that is not a TextView.
     */
    private val title by unsafeLazy { findViewById<View>(R.id.add_card_message_title) as TextView }
    private val subtitle by unsafeLazy { findViewById<View>(R.id.add_card_message_subtitle) as TextView }

    fun populate(model: MessageTextItem) {
        title.text = model.title.getString(resources)
        subtitle.text = model.subtitle.getString(resources)
    }
}
