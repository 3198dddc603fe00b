/*
 * Connects the ticket-details store to its bottom-sheet view. Store states are turned into a view
 * model on a background dispatcher, and view events go back to the store as intents. The model
 * holds info rows, the ticket status and two visibility flags. Which rows appear depends on two
 * things: whether the ticket is not yet activated or in process versus any other status, and its
 * accounting type (unlimited, trips or money). Store labels either log out through the features
 * mediator or become UI labels on labelSubject, which the view turns into dialogs or a
 * close-with-result.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ActiveProductInfo
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view.TicketInfoItem

class TicketDetailsBottomSheetBinder @Inject constructor(
    @FragmentRouter(TicketDetailsBottomSheetFragment::class)
    private val featuresMediator: FeaturesMediator,
    store: TicketDetailsBottomSheetStore,
    dispatchers: DispatchersProvider
) : BaseBinder<TicketDetailsBottomSheetStore.Intent, TicketDetailsBottomSheetStore.State, TicketDetailsBottomSheetStore.Label, TicketDetailsBottomSheetStore.Intent, TicketDetailsBottomSheetView.Model, TicketDetailsBottomSheetView>(
    store, dispatchers
) {

    /**
     * Carries the dialog and close-with-result labels made in handleLabel to the view. It is
     * internal so the view side in this module can collect it.
     */
    internal val labelSubject = UnicastSubject<TicketDetailsBottomSheetView.UiLabel>()

    /**
     * Maps one store state to a view model on dispatchers.default. With no activeProductInfo it
     * gives no rows, status ACTIVATED, a null title and both flags false.
     */
    private val stateToModel: suspend TicketDetailsBottomSheetStore.State.() -> TicketDetailsBottomSheetView.Model = {
        withContext(dispatchers.default) {
            TicketDetailsBottomSheetView.Model(
                ticketInfoItems = this@TicketDetailsBottomSheetBinder.run {
                    activeProductInfo?.toInfoItems() ?: emptyList()
                },
                status = activeProductInfo?.status ?: ProductStatus.ACTIVATED,
                ticketName = activeProductInfo?.ticketTypeName,
                receiptButtonState = receiptButtonState,
                isLoading = isLoading,
                errorState = errorState,
                isLabelVisible = activeProductInfo?.status?.let { isLabelVisible(it) } ?: false,
                isActivationTextVisible = activeProductInfo?.status?.let { isActiveTextVisible(it) } ?: false
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so a stale model is
     * never emitted after a fresher one.
     */
    override fun modelFlow(): Flow<TicketDetailsBottomSheetView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<TicketDetailsBottomSheetStore.Label> = store.labels

    override fun intentFlow(view: TicketDetailsBottomSheetView): Flow<TicketDetailsBottomSheetStore.Intent> =
        view.events

    private fun ActiveProductInfo.toInfoItems(): List<TicketInfoItem> {
        return when (status) {
            // Only NOT_ACTIVATED and IN_PROCESS get the pre-activation rows. Every other status,
            // ACTIVATED included, gets the active rows.
            ProductStatus.NOT_ACTIVATED, ProductStatus.IN_PROCESS -> getInactiveTicketInfoItems()
            else -> getActiveTicketInfoItems()
        }
    }

    /**
     * Builds the accounting row first, then an activation-deadline row, but only when expireDate
     * is present.
     */
    private fun ActiveProductInfo.getInactiveTicketInfoItems(): List<TicketInfoItem> {
        return buildList<TicketInfoItem> {
            addAll(getInfoItemsByAccounting())
            // The date is formatted as day, month and two-digit year. If formatting gives null,
            // the row is still added with an empty description.
            expireDate?.let { expireDate ->
                TicketInfoItem(
                    title = ResourceString.Res(R.string.ticket_details_activation_expire_date_title),
                    value = ResourceString.Raw(
                        expireDate.toCustomFormat(
                            pattern = "dd.MM.yy"
                        )
                            ?: ""
                    )
                )
                    .also { add(it) }
            }
        }
    }

    /**
     * Rows come in a fixed order: accounting, then expiry, then activation date. A missing date
     * drops its row rather than showing a blank one.
     */
    private fun ActiveProductInfo.getActiveTicketInfoItems(): List<TicketInfoItem> {
        return buildList<TicketInfoItem> {
            addAll(getInfoItemsByAccounting())
            expireDate?.let { expireDate ->
                TicketInfoItem(
                    title = ResourceString.Res(R.string.ticket_details_expire_date_title),
                    value = ResourceString.Raw(
                        expireDate.toCustomFormat(
                            pattern = "dd.MM.yy"
                        )
                            ?: ""
                    )
                ).also {
                    add(it)
                }
            }
            activationDate?.let { activationDate ->
                TicketInfoItem(
                    title = ResourceString.Res(R.string.ticket_details_activation_date_title),
                    value = ResourceString.Raw(
                        activationDate.toCustomFormat(
                            pattern = "dd.MM.yy"
                        )
                            ?: ""
                    )
                ).also {
                    add(it)
                }
            }
        }
    }

    /**
     * Returns at most one row. Accounting types other than UNLIMITED, TRIP and MONEY produce no
     * row, so the list can be empty.
     */
    private fun ActiveProductInfo.getInfoItemsByAccounting(): List<TicketInfoItem> {
        return when (accounting) {
            AccountingTicketType.UNLIMITED -> listOf(
                TicketInfoItem(
                    title = ResourceString.Res(R.string.ticket_details_trip_count_title),
                    value = ResourceString.Res(R.string.ticket_details_unlimited_trips)
                )
            )
            AccountingTicketType.TRIP -> listOf(
                TicketInfoItem(
                    title = ResourceString.Res(R.string.ticket_details_trip_count_title),
                    value = getTripTicketDetailValue()
                )
            )
            AccountingTicketType.MONEY -> listOf(
                TicketInfoItem(
                    title = ResourceString.Res(R.string.ticket_details_sum_title),
                    value = getMoneyTicketDetailValue()
                )
            )
            else -> listOf()
        }
    }

    private fun ActiveProductInfo.getTripTicketDetailValue(): ResourceString {
        // Before activation only the total trip count is shown. After activation it shows
        // remaining trips out of the total.
        return when (status) {
            ProductStatus.NOT_ACTIVATED, ProductStatus.IN_PROCESS -> {
                ResourceString.Raw((tripTotal ?: 0).toString())
            }
            else -> {
                // A null total or used count counts as 0. Example: tripTotal 20 and tripCount 7
                // give arg1 13 and arg2 20.
                ResourceString.DoubleMask(
                    resId = R.string.ticket_details_trips_left,
                    firstArg = (tripTotal ?: 0) - (tripCount ?: 0),
                    secondArg = tripTotal ?: 0
                )
            }
        }
    }

    private fun ActiveProductInfo.getMoneyTicketDetailValue(): ResourceString {
        // Before activation only the total sum is shown, with nominative plurals. After activation
        // it shows the remaining sum and the total, with genitive plurals.
        return when (status) {
            ProductStatus.NOT_ACTIVATED, ProductStatus.IN_PROCESS -> {
                // The plural form is chosen from the integer part of the total; toInt truncates,
                // so 150.75 counts as 150. A null total gives count 0 and arg 0.
                ResourceString.MaskPlural(
                    stringResId = R.string.ticket_details_not_activated_sum,
                    pluralsResId = R.plurals.ticket_details_money_nominative_plurals,
                    count = summaTotal?.value?.toInt() ?: 0,
                    arg = summaTotal?.getValueString() ?: 0
                )
            }
            else -> {
                // The remainder is total minus spent, with nulls read as zero. Example: total 1000
                // and spent 250 give 750, which is wrapped in Amount for formatting. The plural
                // form follows the total, not the remainder.
                ResourceString.DoubleMaskPlural(
                    stringResId = R.string.ticket_details_activated_sum,
                    pluralsResId = R.plurals.ticket_details_money_genitive_plurals,
                    pluralCount = summaTotal?.value?.toInt() ?: 0,
                    firstArg = ((summaTotal?.value ?: BigDecimal.ZERO) - (summaCount?.value
                        ?: BigDecimal.ZERO))
                        .let(::Amount)
                        .getValueString(),
                    pluralArg = summaTotal?.getValueString() ?: 0
                )
            }
        }
    }

    /**
     * Drives isLabelVisible in the model. It is true for the same two statuses that select the
     * pre-activation rows.
     */
    internal fun isLabelVisible(status: ProductStatus): Boolean {
        return when (status) {
            ProductStatus.NOT_ACTIVATED, ProductStatus.IN_PROCESS -> true
            else -> false
        }
    }

    /**
     * Narrower than isLabelVisible: IN_PROCESS shows the label but not this text.
     */
    internal fun isActiveTextVisible(status: ProductStatus): Boolean {
        return when (status) {
            ProductStatus.NOT_ACTIVATED -> true
            else -> false
        }
    }

    /**
     * Logout leaves the screen through the mediator directly. Every other label is turned into a
     * UI label for the view.
     */
    override fun handleLabel(label: TicketDetailsBottomSheetStore.Label) {
        when (label) {
            is TicketDetailsBottomSheetStore.Label.Logout -> featuresMediator.logout(label.phone)
            is TicketDetailsBottomSheetStore.Label.ShowPopup -> showDialog(label.model)
            is TicketDetailsBottomSheetStore.Label.ShowTicketDetailsInfo -> showTicketDetailsDialog(
                label.name,
                label.description
            )
            is TicketDetailsBottomSheetStore.Label.CloseBottomSheetDialogWithResult -> closeBottomSheetDialogWithResult(
                ticketStatus = label.ticketStatus
            )
        }
    }

    /**
     * The ticket status goes with the close label so the screen that opened the sheet can react to
     * it.
     */
    private fun closeBottomSheetDialogWithResult(ticketStatus: ProductStatus) {
        labelSubject.onNext(TicketDetailsBottomSheetView.UiLabel.CloseWithResult(ticketStatus))
    }

    private fun showTicketDetailsDialog(
        name: String,
        description: String
    ) {
        // The dialog is created lazily by the lambda, so the mediator builds it only when the view
        // handles the label. The request code -1 is the same value showDialog falls back to when
        // its model has none.
        labelSubject.onNext(
            TicketDetailsBottomSheetView.UiLabel.ShowDialog(-1) {
                // The name and description from the label are used as raw strings, with a single
                // acknowledge button.
                featuresMediator.getGpbConfirmBottomDialog(
                    GpbConfirmBottomSheetModel(
                        subtitle = ResourceString.Raw(description),
                        positiveButtonText = ResourceString.Res(R.string.common_understand_button),
                        title = ResourceString.Raw(name)
                    )
                )
            }
        )
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            TicketDetailsBottomSheetView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
