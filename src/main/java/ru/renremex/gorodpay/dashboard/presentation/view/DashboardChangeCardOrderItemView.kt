/*
 * Shows or hides one change-order button according to DashboardChangeCardOrderItem and forwards
 * its taps to a caller-supplied action.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardChangeCardOrderItem

class DashboardChangeCardOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val changeOrderButton: MaterialButton by unsafeLazy {
        findViewById<View>(R.id.change_cards_order_button) as MaterialButton
    }

    internal fun populate(model: DashboardChangeCardOrderItem) {
        changeOrderButton.isVisible = model.isButtonVisible
    }

    /**
     * This uses the plain setOnClickListener, so each call replaces the previous handler and every
     * tap runs the latest action.
     */
    fun setOnButtonClicked(action: () -> Unit) {
        changeOrderButton.setOnClickListener {
            action()
        }
    }
}
