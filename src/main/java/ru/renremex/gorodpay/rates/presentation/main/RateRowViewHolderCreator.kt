/*
 * Fills one row of the rates list. It casts the item to RateItem and the view to RateItemView,
 * lets the view render the item, and routes a click to the owning RatesViewImpl as a RateClick
 * intent carrying the item's key. Payload updates, focus and clearing do nothing.
 */
package ru.renremex.gorodpay.rates.presentation.main

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.rates.domain.main.RatesStore
import ru.renremex.gorodpay.rates.presentation.main.view.RateItem
import ru.renremex.gorodpay.rates.presentation.main.view.RateItemView

class RateRowViewHolderCreator(
    @LayoutRes layoutRes: Int,
    private val impl: RatesViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutRes) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        (item as RateItem).let { item ->
            (view as RateItemView).also {
                with(it) {
                    // The lambda captures the item of this bind, so the key it dispatches belongs
                    // to the item being populated now.
                    setThrottleClickListener {
                        impl.dispatch(RatesStore.Intent.RateClick(item.key))
                    }
                    populate(item)
                }
            }
        }
    }

    /**
     * Payloads are ignored, so no partial row update is applied here.
     */
    override fun populatePayload(
        view: View,
        item: BaseListItem,
        payload: Any
    ) = Unit

    override fun focusItem(view: View) = Unit

    override fun clearItem(view: View) = Unit
}
