/*
 * Wraps a single GpbButton for use as a list row: populate hands the item's buttonState to the
 * button's fill, and setOnButtonClicked sends its clicks to a callback. The button is found by id
 * through unsafeLazy, so a child with that id must exist before either method runs, or the cast
 * throws.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.view.button.GpbButton
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.ButtonListItem

class ButtonListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val button by unsafeLazy { findViewById<View>(R.id.button) as GpbButton }

    fun populate(model: ButtonListItem) {
        button.fill(model.buttonState)
    }

    fun setOnButtonClicked(action: () -> Unit) {
        button.setClickListener { action() }
    }

}
