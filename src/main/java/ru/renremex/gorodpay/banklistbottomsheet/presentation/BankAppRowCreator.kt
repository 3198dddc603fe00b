/*
 * Binds each bank-app row by filling the card view from its BankAppItem. It also attaches a
 * throttled click listener that sends OnBankAppClicked with the item's id through the owning view.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import android.view.View

import androidx.cardview.widget.CardView

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator

import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore
import ru.renremex.gorodpay.banklistbottomsheet.presentation.recycler.BankAppItem
import ru.renremex.gorodpay.banklistbottomsheet.presentation.view.populate
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

class BankAppRowCreator(
    layoutRes: Int,
    private val impl: BankListBottomSheetViewImpl
): RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutRes) {

    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        // The casts throw if the row gets any other item or view type, so this creator only suits
        // BankAppItem rows laid out as a CardView.
        item as BankAppItem
        (view as CardView).setThrottleClickListener {
            impl.dispatch(BankListBottomSheetStore.Intent.OnBankAppClicked(item.id))
        }
        view.populate(item)
    }

    override fun clearItem(view: View) {}
    override fun focusItem(view: View) {}
    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {}
}
