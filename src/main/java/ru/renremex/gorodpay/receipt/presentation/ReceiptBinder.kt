/*
 * Connects the receipt store to its view. Store states are mapped off the calling dispatcher into
 * view models, and view events are passed straight to the store as intents. Store labels come back
 * through handleLabel. Exit and logout are handled here through the router and features mediator.
 * Dialogs, the write-permission check, sharing and opening an image are turned into UI labels
 * pushed through labelSubject for the view to carry out.
 */
package ru.renremex.gorodpay.receipt.presentation

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.paymentstatusutils.toPresentationPaymentStatus
import ru.renremex.gorodpay.coreui.utils.paymentstatusutils.toPresentationProductStatus
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.receipt.domain.ReceiptStore
import ru.renremex.gorodpay.receipt.presentation.dto.toBaseListItemsList
import ru.renremex.gorodpay.receipt.presentation.dto.toInfoBlocks
import ru.renremex.gorodpay.receipt.presentation.savedialog.ReceiptSaveDialogFragment
import javax.inject.Inject

class ReceiptBinder @Inject internal constructor(
    @FragmentRouter(ReceiptFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ReceiptStore,
    dispatchers: DispatchersProvider
) : BaseBinder<ReceiptStore.Intent,
        ReceiptStore.State,
        ReceiptStore.Label,
        ReceiptStore.Intent,
        ReceiptView.Model,
        ReceiptView>(store, dispatchers) {

    /**
     * Channel for one-off UI commands to the view, fed only from handleLabel and its two dialog
     * helpers.
     */
    val labelSubject = UnicastSubject<ReceiptView.UiLabel>()

    /**
     * Runs on dispatchers.default so building info blocks and list items does not run on the
     * dispatcher that collects states.
     */
    private val stateToModel: suspend (ReceiptStore.State) -> ReceiptView.Model = { state ->
        withContext(dispatchers.default) {
            // Ride receipts show the payment status and other receipts the product status; a
            // missing status stays null and is passed on as null.
            val paymentStatus = if (state.isRideReceipt) {
                state.paymentStatus?.toPresentationPaymentStatus()
            } else {
                state.productStatus?.toPresentationProductStatus()
            }
            ReceiptView.Model(
                isInfoMessageVisible = state.isInfoMessageVisible,
                isNotLoading = state.loadingState != LceState.IS_LOADING,
                isContentNotVisible = state.receiptInfo == null || state.emptyState != null,
                checkItems = state.receiptInfo
                    ?.toInfoBlocks(paymentStatus, state.qrCodeImagePath)
                    ?.toBaseListItemsList() ?: listOf(),
                isEmptyStateNotVisible = state.emptyState == null,
                emptyState = state.emptyState,
                saveActionState = state.saveActionState
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the latest state
     * reaches the view.
     */
    override fun modelFlow(): Flow<ReceiptView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<ReceiptStore.Label> = store.labels

    override fun intentFlow(view: ReceiptView): Flow<ReceiptStore.Intent> = view.events

    /**
     * Every store label is handled: Back and Logout act directly, and all others become UI labels
     * or dialogs for the view.
     */
    override fun handleLabel(label: ReceiptStore.Label) {
        when (label) {
            is ReceiptStore.Label.Back -> router.exit()
            is ReceiptStore.Label.Logout -> featuresMediator.logout(label.phone)
            is ReceiptStore.Label.ShowPopup -> showDialog(label.model)
            is ReceiptStore.Label.ShowReceiptSaveBottomDialog -> getReceiptSaveDialog()
            is ReceiptStore.Label.CheckStoreWritePermission -> {
                labelSubject.onNext(ReceiptView.UiLabel.CheckStoreWritePermission)
            }

            is ReceiptStore.Label.ShareImage -> {
                labelSubject.onNext(ReceiptView.UiLabel.ShowShareImageDialog(label.imagePath))
            }

            is ReceiptStore.Label.ViewImage -> {
                labelSubject.onNext(ReceiptView.UiLabel.OpenImage(label.imagePath))
            }
        }
    }

    /**
     * The dialog is passed as a constructor reference, so the view creates the fragment only when
     * it shows it.
     */
    private fun getReceiptSaveDialog() {
        labelSubject.onNext(
            ReceiptView.UiLabel.ShowDialog(
                requestCode = 0,
                dialogProvider = ::ReceiptSaveDialogFragment,
            )
        )
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            ReceiptView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = {
                    featuresMediator.getLceStatePopupScreen(model)
                }
            )
        )
    }
}
