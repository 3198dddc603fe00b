/*
 * Shows one card-order row by handing the item's cardInfo to a nested CardInfoView; populate is
 * the only entry point.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.presentation.recycler.CardOrderItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class CardOrderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The cast fails unless the card_info_layout child exists and is a CardInfoView, so populate
     * needs that layout already inflated.
     */
    private val cardView: CardInfoView by unsafeLazy { findViewById<View>(R.id.card_info_layout) as CardInfoView }

    fun populate(model: CardOrderItem) {
        cardView.populate(model.cardInfo)
    }
}
