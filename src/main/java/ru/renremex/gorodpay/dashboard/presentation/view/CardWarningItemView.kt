/*
 * Binds a CardWarningItem to a warning row, setting its background, text, optional icon and
 * optional payment button, and lets callers attach handlers to the button and the icon. The three
 * children are found by id through unsafeLazy. The row's layout must therefore already contain
 * them when populate or a click setter first reads them.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningItem

class CardWarningItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val warningIcon: ImageView by unsafeLazy {
        // The cast throws if the id is missing or the found view is not an ImageView; the other
        // two children follow the same rule.
        findViewById<View>(R.id.card_warning_icon) as ImageView
    }

    private val warningTitleTextView: TextView by unsafeLazy {
        findViewById<View>(R.id.card_warning_text) as TextView
    }

    private val warningButton: TextView by unsafeLazy {
        findViewById<View>(R.id.card_warning_button) as TextView
    }

    /**
     * The icon image is set even when the icon is hidden. A null paymentButtonText sets the button
     * text to null, which clears any text left over from an earlier model.
     */
    fun populate(model: CardWarningItem) {
        setBackgroundResource(model.backgroundRes)
        warningTitleTextView.text = model.text.getString(resources)

        warningIcon.isVisible = model.isIconVisible
        warningIcon.setImageResource(model.iconRes)

        warningButton.isVisible = model.isPaymentButtonVisible
        warningButton.text = model.paymentButtonText?.getString(context)
    }

    fun onPayButtonClicked(action: () -> Unit) {
        warningButton.setThrottleClickListener {
            action()
        }
    }

    fun onQuestionIconClicked(onClick: () -> Unit) {
        warningIcon.setThrottleClickListener {
            onClick()
        }
    }
}
