/*
 * Wraps an ActionBuyRefill child found by id and passes the list item's inner model and click
 * lambda straight to it. This class inflates nothing, so it must be created from a layout that
 * already holds that child.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.ActionBuyRefillListItem

class ActionBuyRefillListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val actionItem by unsafeLazy { findViewById<View>(R.id.action) as ActionBuyRefill }

    fun populate(model: ActionBuyRefillListItem) {
        this.actionItem.populate(model.item)
    }

    fun setOnClick(action: () -> Unit) {
        actionItem.setOnCLickAction { action() }
    }
}
