/*
 * Declares the contract for a ticket details bottom sheet: the view renders a Model and sends
 * TicketDetailsBottomSheetStore.Intent values through BaseView. UiLabel holds events kept outside
 * the Model.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore

interface TicketDetailsBottomSheetView :
    BaseView<TicketDetailsBottomSheetView.Model, TicketDetailsBottomSheetStore.Intent> {

    /**
     * A full screen snapshot; a null errorState or ticketName means there is nothing of that kind
     * to show.
     */
    data class Model(
        val ticketInfoItems: List<BaseListItem>,
        val status: ProductStatus,
        val ticketName: String?,
        val receiptButtonState: ActionState,
        val isLoading: Boolean,
        val errorState: EmptyErrorState?,
        val isLabelVisible: Boolean,
        val isActivationTextVisible: Boolean,
    )

    /**
     * Either closes the sheet with a Parcelable result or shows a dialog.
     */
    sealed interface UiLabel {
        data class CloseWithResult(val result: Parcelable) : UiLabel
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }
}
