/*
 * Row view for one action. populate sets the title text from the item's string resource and the
 * icon from its drawable resource, looking up the child views lazily on first use.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

internal class ActionBottomSheetItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lookup runs after the row layout has been inflated into this view. If that id is absent,
     * findViewById returns null and the cast throws.
     */
    private val actionImageView by unsafeLazy {
        findViewById<View>(R.id.action_bottom_sheet_icon) as ImageView
    }

    private val actionTitleTextView by unsafeLazy {
        findViewById<View>(R.id.action_bottom_sheet_title) as TextView
    }

    fun populate(model: ActionBottomSheetItem) {
        actionTitleTextView.text = resources.getString(model.actionTitleRes)
        actionImageView.setImageResource(model.actionIcon)
    }
}
