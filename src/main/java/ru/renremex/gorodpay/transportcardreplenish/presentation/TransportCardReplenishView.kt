/*
 * Declares the contract for a transport card top-up screen: the view renders a Model and sends the
 * store's Intent values through BaseBackView. One-off events travel separately as UiLabel values.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import java.util.Date
import ru.renremex.gorodpay.cards.presentation.recycler.TransportCardInfoReplenishItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInputItem
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore

interface TransportCardReplenishView :
    BaseBackView<TransportCardReplenishView.Model, TransportCardReplenishStore.Intent> {

    sealed class UiLabel {

        /**
         * The label holds a factory rather than a DialogFragment instance, so a new dialog is
         * built only when the view handles the label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        /**
         * Both dates are passed together, so the view gets both ends of the picker's range in one
         * event.
         */
        data class OpenDatePicker(
            val startDate: Date,
            val endDate: Date
        ) : UiLabel()
    }

    /**
     * The sum and date inputs each get their own enabled flag, error text and helper text, and
     * only the date input has a visibility flag and a non-null hint.
     */
    data class Model(
        val screenState: ActionState,
        val transportCardItem: TransportCardInfoReplenishItem,
        val transportCardAbout: ResourceString?,
        val tariffAbout: ResourceString?,

        val isSumInputEnabled: Boolean,
        val sumInputItemTextError: ResourceString?,
        val sumInputItemTextHelper: ResourceString?,
        val sumInputItem: GpbAmountInputItem,

        val isDateInputVisible: Boolean,
        val isDateInputEnabled: Boolean,
        val dateInputItemTextError: ResourceString?,
        val dateInputItemTextHelper: ResourceString?,
        val dateInputItemTextHint: ResourceString,
        val dateInputItemText: ResourceString?,

        val unusedBalanceText: ResourceString?,

        val paymentTypeLayoutItem: PaymentTypeLayoutItem
    ) {
        /**
         * This value is derived from the card item when the Model is built, so a copy() with a new
         * card item also gets a new title.
         */
        val toolbarTitle: ResourceString = transportCardItem.name
    }
}
