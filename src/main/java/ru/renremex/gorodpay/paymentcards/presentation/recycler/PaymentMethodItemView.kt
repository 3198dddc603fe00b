/*
 * Binds a saved-payment-method row by passing the card data to the CardInfoView it contains and
 * toggling the delete icon. The host attaches the delete and card-tap callbacks separately from
 * populate, and each tap is routed through a throttled listener.
 */
package ru.renremex.gorodpay.paymentcards.presentation.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.cards.presentation.view.CardInfoView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.paymentcards.R

class PaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Both child views are found lazily after inflation; the cast throws if an id is missing or
     * has an unexpected view type.
     */
    private val cardInfo by unsafeLazy { findViewById<View>(R.id.method_info_layout) as CardInfoView }
    private val deleteIcon by unsafeLazy { findViewById<View>(R.id.method_delete_icon) as ImageView }

    fun populate(model: PaymentMethodItem) {
        cardInfo.populate(model.cardInfo)
        // Hiding the icon only makes it invisible; a listener set through setOnDeleteActionClicked
        // stays attached.
        deleteIcon.isVisible = model.isDeleteIconVisible
    }

    fun setOnDeleteActionClicked(action: () -> Unit) {
        // Each call replaces the previous listener on the icon.
        deleteIcon.setThrottleClickListener { action() }
    }

    fun setOnGazpomPayClicked(action: () -> Unit) {
        // The click target is the whole card info view, not the row itself.
        cardInfo.setThrottleClickListener { action() }
    }

}
