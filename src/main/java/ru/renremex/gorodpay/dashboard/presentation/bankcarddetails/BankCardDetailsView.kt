/*
 * Defines the contract for the bank card details screen. The screen draws a Model that splits into
 * toolbar content and a rides list, and it raises one-shot UiLabel events. User input goes out as
 * BankCardDetailsStore intents through the BaseBackView base. A chosen date range arrives on its
 * own path through onDatesPeriodSelected.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import androidx.fragment.app.DialogFragment
import ru.renremex.gorodpay.cards.presentation.recycler.MonthSummaryItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsStore
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardInfoHeaderModel
import java.util.Date

internal interface BankCardDetailsView :
    BaseBackView<BankCardDetailsView.Model, BankCardDetailsStore.Intent> {

    /**
     * Takes both bounds of the chosen period in a single call; this interface does not enforce
     * their order.
     */
    fun onDatesPeriodSelected(from: Date, to: Date)

    /**
     * Holds the full screen state, with separate flags for the refresh and loading states and for
     * showing the nullable rides empty or error state.
     */
    data class Model(
        val toolbarModel: BankCardToolbarModel,
        val filterItems: List<BaseListItem>,
        val rideItems: List<BaseListItem>,
        val ridesEmptyErrorState: EmptyErrorState?,
        val isRidesEmptyErrorVisible: Boolean,
        val isRefreshing: Boolean,
        val isLoading: Boolean,
    )

    data class BankCardToolbarModel(
        val cardInfoHeaderModel: CardInfoHeaderModel,
        val bankCardToolbarTitle: ResourceString,
        val contentItems: List<BaseListItem>,
        val summary: MonthSummaryItem,
        val isSummaryVisible: Boolean,
        val ridesTitle: ResourceString,
        val isRidesTitleVisible: Boolean,
    )

    sealed class UiLabel {
        // The dialog is built only when dialogProvider is invoked; since this is a data class,
        // equality compares the lambda by reference.
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel()

        data object ShowDatePicker : UiLabel()

        data class ProductSelected(
            val id: Long,
        ) : UiLabel()
    }
}
