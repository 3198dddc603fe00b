/*
 * Binds each CaseItem row of the single-choice list to a CaseItemView and forwards taps to the
 * owning SingleChoiceBottomSheetViewImpl. Payload updates, focus and clear do nothing.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator

internal class CaseItemRowCreator(
    @LayoutRes layoutId: Int,
    private val impl: SingleChoiceBottomSheetViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    /**
     * The casts assume every item is a CaseItem and the layout root is a CaseItemView; anything
     * else throws ClassCastException. The click listener is set again on every bind, so a recycled
     * view always reports its current item.
     */
    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        val caseItem = item as CaseItem
        val mView = view as CaseItemView

        mView.setOnClickListener { impl.onItemChosen(caseItem) }
        mView.populate(caseItem)
    }

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) { }

    override fun focusItem(view: View) { }

    override fun clearItem(view: View) { }
}
