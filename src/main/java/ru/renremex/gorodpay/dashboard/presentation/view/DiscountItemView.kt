/*
 * Extension functions that fill a discount row from its DiscountItem and wire its refresh button.
 * Each call binds the receiver afresh with DiscountItemBinding, so the receiver must be an
 * inflated discount_item layout.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.dashboard.databinding.DiscountItemBinding
import ru.renremex.gorodpay.dashboard.presentation.view.items.DiscountItem

internal fun ConstraintLayout.populate(model: DiscountItem) {
    getBinding().apply {
        discountName.text = model.name
        // With a state string, the residual sum is shown and the help text and attention icon are
        // hidden. Without one, the reverse holds, and helpText and iconRes fill the row.
        if (model.stateString != null) {
            discountResidualSum.visibility = View.VISIBLE
            discountResidualSum.text = model.stateString.getString(context)
            refreshHelpText.visibility = View.GONE
            attentionIcon.visibility = View.GONE
        } else {
            discountResidualSum.visibility = View.GONE
            refreshHelpText.visibility = View.VISIBLE
            refreshHelpText.text = model.helpText.getString(context)
            attentionIcon.visibility = View.VISIBLE
            attentionIcon.setImageResource(model.iconRes.res)
        }
    }
}

internal fun ConstraintLayout.setUpdateClickAction(action: () -> Unit) {
    getBinding().apply {
        discountStateUpdate.setThrottleClickListener(action)
    }
}

private fun ConstraintLayout.getBinding(): DiscountItemBinding {
    return DiscountItemBinding.bind(this)
}
