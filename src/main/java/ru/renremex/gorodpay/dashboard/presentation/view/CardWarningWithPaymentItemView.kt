/*
 * Wraps a single CardWarningItemView and builds its model from a CardWarningWithPaymentItem. The
 * button's visibility and text come from the outer model. Click handlers go straight through to
 * the inner view.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningWithPaymentItem

class CardWarningWithPaymentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val warningItemView: CardWarningItemView by unsafeLazy {
        findViewById<View>(R.id.card_warning_item_view) as CardWarningItemView
    }

    fun populate(model: CardWarningWithPaymentItem) {
        // copy keeps every other field of cardWarningItem and replaces only the two button fields.
        // The outer model's values therefore win over whatever the inner item held.
        warningItemView.populate(
            model.cardWarningItem.copy(
                isPaymentButtonVisible = model.isPaymentButtonVisible,
                paymentButtonText = model.paymentButtonText
            )
        )
    }

    fun onActionClicked(onClick: () -> Unit) {
        warningItemView.onPayButtonClicked(onClick)
    }

    fun onQuestionIconClicked(onClick: () -> Unit) {
        warningItemView.onQuestionIconClicked(onClick)
    }
}
