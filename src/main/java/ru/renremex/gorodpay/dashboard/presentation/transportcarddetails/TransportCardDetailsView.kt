/*
 * Declares the contract for the transport card details screen as an interface over BaseBackView,
 * parameterised with the Model it renders and the TransportCardDetailsStore.Intent values it
 * emits. UiLabel carries one-shot requests to show a date picker or a dialog, and a chosen range
 * comes back through onDatesPeriodSelected.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import java.util.Date
import ru.renremex.gorodpay.cards.presentation.recycler.MonthSummaryItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore
import ru.renremex.gorodpay.dashboard.presentation.view.items.ActionBuyRefillItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardInfoHeaderModel

internal interface TransportCardDetailsView :
    BaseBackView<TransportCardDetailsView.Model, TransportCardDetailsStore.Intent> {

    /**
     * Visibility flags are separate fields, not derived from content, so paymentsEmptyErrorState
     * can be non-null while isPaymentsEmptyErrorVisible is false.
     */
    data class Model(
        val toolbarModel: TransportCardToolbarModel,
        val summary: MonthSummaryItem,
        val isSummaryVisible: Boolean,
        val filters: List<BaseListItem>,
        val payments: List<BaseListItem>,
        val paymentsEmptyErrorState: EmptyErrorState?,
        val isPaymentsEmptyErrorVisible: Boolean,
        val paymentsTitle: ResourceString,
        val isPaymentsTitleVisible: Boolean,
        val isRefreshing: Boolean,
        val isLoading: Boolean,
    )

    sealed class UiLabel {
        data object ShowDatePicker : UiLabel()

        /**
         * The dialog arrives as a factory, so no DialogFragment exists until dialogProvider is
         * invoked.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel()
    }

    /**
     * Nothing here orders or checks the two dates, so from may follow to.
     */
    fun onDatesPeriodSelected(from: Date, to: Date)

    /**
     * Only cardDescription is nullable.
     */
    data class TransportCardToolbarModel(
        val cardInfoHeaderModel: CardInfoHeaderModel,
        val replenishButtonItem: ActionBuyRefillItem,
        val replenishButtonState: ActionState,
        val cardDescription: ResourceString?,
    )
}
