/*
 * Shows a group of discounts as a nested list and reports each row's refresh tap as that
 * discount's id. The first populate call builds the Recycler lazily on discounts_recycler. Rows
 * are diffed with SimpleDiffUtilItemCallback and filled by the discount_item row creator through
 * the DiscountItem extension functions. discountUpdateClickListener is read at tap time, so it can
 * be set or replaced after populate.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.DiscountItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DiscountsGroupListItem

class DiscountsGroupListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr,
) {

    /**
     * While this is null, refresh taps do nothing.
     */
    var discountUpdateClickListener: ((Long) -> Unit)? = null

    private val itemsRecycler by unsafeLazy {
        findViewById<View>(R.id.discounts_recycler) as RecyclerView
    }

    private val recycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig()
        config.row(
            object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.discount_item) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    // These casts assume that only DiscountItem rows inflated from discount_item
                    // reach this creator. Any other row throws.
                    val discountItem = item as DiscountItem
                    val layout = view as ConstraintLayout
                    // The click action is set again on every bind, so a recycled row reports the
                    // id of the item it now shows.
                    setOnUpdateClickAction(layout, discountItem)
                    layout.populate(discountItem)
                }

                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
            },
        )
        Recycler(itemsRecycler, config.rows, callback, null)
    }

    private fun setOnUpdateClickAction(view: ConstraintLayout, item: DiscountItem) {
        view.setUpdateClickAction {
            discountUpdateClickListener?.invoke(item.id)
        }
    }

    fun populate(model: DiscountsGroupListItem) {
        recycler.submitData(model.discounts)
    }
}
