/*
 * Renders a dashboard card row: populate hands the item's cardInfo to a nested CardInfoView, and
 * the click callback goes on the inner info container rather than on this view itself.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardCardItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class DashboardCardItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val cardInfoContainer: ConstraintLayout by unsafeLazy { findViewById<View>(R.id.card_info_container) as ConstraintLayout }
    private val cardInfoLayout: CardInfoView by unsafeLazy { findViewById<View>(R.id.card_info) as CardInfoView }

    fun populate(model: DashboardCardItem) {
        cardInfoLayout.populate(model.cardInfo)
    }

    /**
     * Each call replaces the container's earlier listener, so only the latest action fires.
     */
    fun setOnCardClicked(action: () -> Unit) {
        cardInfoContainer.setOnClickListener {
            action()
        }
    }
}
