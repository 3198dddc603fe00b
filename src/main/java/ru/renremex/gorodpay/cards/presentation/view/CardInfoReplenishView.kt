/*
 * Shows a TransportCardInfoReplenishItem in a ConstraintLayout: name and number text, a card image
 * loaded from a URL, and a balance area. populate sets the balance area to one of three states: a
 * running shimmer, the formatted sum, or nothing. Each state sets the visibility of both the
 * shimmer and the balance, so repeated populate calls on the same view keep nothing from the
 * previous model.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.presentation.recycler.TransportCardInfoReplenishItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadImage

class CardInfoReplenishView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each child is found by id in this view's own hierarchy, and the !! throws when a lookup
     * finds nothing, so the layout must contain all five ids.
     */
    private val icon by unsafeLazy { findViewById<ImageView>(R.id.card_image)!! }
    private val name by unsafeLazy { findViewById<TextView>(R.id.card_name)!! }
    private val number by unsafeLazy { findViewById<TextView>(R.id.card_number)!! }
    private val balance by unsafeLazy { findViewById<TextView>(R.id.card_balance)!! }
    private val shimmer by unsafeLazy { findViewById<ShimmerFrameLayout>(R.id.balance_shimmer)!! }

    fun populate(model: TransportCardInfoReplenishItem) {
        name.text = model.name.getString(context)
        number.text = model.number.getString(context)

        icon.loadImage(model.image.url, R.drawable.ic_card_default)

        // The shimmer takes priority: a model with isBalanceShimmerVisible true and a non-null sum
        // still shows only the shimmer.
        when {
            model.isBalanceShimmerVisible -> {
                shimmer.visibility = View.VISIBLE
                shimmer.showShimmer(true)
                balance.visibility = View.GONE
            }

            model.sum != null -> {
                balance.text = model.sum!!.getString(context)
                balance.visibility = View.VISIBLE
                shimmer.hideShimmer()
                shimmer.visibility = View.GONE
            }

            else -> {
                balance.visibility = View.GONE
                shimmer.hideShimmer()
                shimmer.visibility = View.GONE
            }
        }
    }
}
