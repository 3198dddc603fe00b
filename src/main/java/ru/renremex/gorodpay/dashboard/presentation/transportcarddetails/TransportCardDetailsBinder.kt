/*
 * Turns the transport card details store into a screen model and carries out the store's one-off
 * labels. modelFlow maps each store state, on the default dispatcher, into a
 * TransportCardDetailsView.Model with toolbar, month summary, filter chips and payment rows.
 * handleLabel routes labels three ways: router calls, FeaturesMediator navigation and global
 * results, and UiLabel values pushed into labelSubject for the view to open dialogs or a date
 * picker. Opening the info screen also registers a global result listener, which is kept until
 * onCleared disposes it.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

import ru.renremex.gorodpay.cards.domain.ListLoaderItem
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentModel
import ru.renremex.gorodpay.cards.domain.transportcards.RenameTransportCardModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.TransportCardPaymentsFilterState
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.recycler.getTransportCardMonthModel
import ru.renremex.gorodpay.cards.presentation.recycler.toItems
import ru.renremex.gorodpay.cards.presentation.recycler.toPaymentItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Intent
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Label
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.State
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.isFiltersApplying
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.isRefreshing
import ru.renremex.gorodpay.dashboard.presentation.infoScreen
import ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.TransportCardDetailsView.TransportCardToolbarModel
import ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.TransportCardDetailsView.UiLabel
import ru.renremex.gorodpay.dashboard.presentation.view.items.toActionBuyRefillItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.toCardInfoHeaderModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreenModel

/**
 * Inherits wiring from BaseBinder, with the same Intent type as both view intent and store intent,
 * so view events go to the store without mapping.
 */
internal class TransportCardDetailsBinder @Inject constructor(
    @FragmentRouter(TransportCardDetailsFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: TransportCardDetailsStore,
    private val dispatchers: DispatchersProvider,
) : BaseBinder<
    Intent,
    State,
    Label,
    Intent,
    TransportCardDetailsView.Model,
    TransportCardDetailsView
    >(store, dispatchers) {

    // Set only by navigateToInfoScreen; onCleared disposes it and clears it.
    private var resultListenerHandler: ResultListenerHandler? = null
    // Carries view-side effects that need the fragment, such as opening bottom sheets by a request
    // code or showing the date picker; internal so the view layer can collect it.
    internal val labelSubject = UnicastSubject<UiLabel>()

    override fun modelFlow(): Flow<TransportCardDetailsView.Model> {
        // mapLatest drops the model build for an older state when a newer state arrives, so the
        // view only gets the newest state.
        return store.states.mapLatest { state ->
            withContext(dispatchers.default) {
                // Full loading shows while filters are applied, or while refreshing with no
                // payments yet; refreshing with payments present is shown by the swipe indicator
                // and an inline loader row instead.
                val isLoading = state.screenState.isFiltersApplying() ||
                        (state.screenState.isRefreshing() && state.payments.isEmpty())
                // Example: refreshing with two payments and no filter gives isLoading false,
                // header and payment header visible, a loader row first in paymentItems, and
                // showSwipeRefresh true.
                TransportCardDetailsView.Model(
                    toolbarModel = TransportCardToolbarModel(
                        cardInfoHeaderModel = state.transportCard.toCardInfoHeaderModel(),
                        replenishButtonItem = state.transportCard.toActionBuyRefillItem(),
                        replenishButtonState = state.replenishButtonState,
                        cardDescription = state.transportCard.description?.let {
                            // A null description leaves the account number absent rather than
                            // showing empty text.
                            ResourceString.Raw(it)
                        },
                    ),
                    summary = getTransportCardMonthModel(state.monthSummary),
                    isSummaryVisible = state.payments.isNotEmpty() && state.filterState.installedItem == null,
                    paymentsTitle = ResourceString.Res(R.string.transport_card_details_payments_header),
                    isPaymentsTitleVisible = (state.filterState.installedItem != null || state.payments.isNotEmpty()) &&
                            !isLoading,
                    paymentsEmptyErrorState = state.paymentsEmptyState,
                    isPaymentsEmptyErrorVisible = state.paymentsEmptyState != null && !isLoading,
                    payments = state.payments.toPaymentsItems(isLoading = state.screenState.isRefreshing()),
                    filters = state.filterState.getFilterItems(
                        hasFilters = state.filterState.installedItem != null || state.payments.isNotEmpty(),
                    ),
                    isRefreshing = state.screenState.isRefreshing(),
                    isLoading = isLoading
                )
            }
        }
    }

    // Filter chips show when a filter is set or payments exist, so an empty unfiltered list hides
    // the filter row entirely.
    private fun TransportCardPaymentsFilterState.getFilterItems(
        hasFilters: Boolean,
    ): List<BaseListItem> = if (hasFilters) {
        toItems()
    } else {
        emptyList()
    }

    // Builds payment rows for the list; an empty list yields no rows, not even the loader.
    private fun List<PaymentModel>.toPaymentsItems(
        isLoading: Boolean,
    ): List<BaseListItem> = if (isEmpty()) {
        emptyList()
    } else {
        mutableListOf<BaseListItem>().apply {
            // The loader row goes before the payments so it shows at the top during refresh.
            // Example: payments at 10:00 and 12:00 while refreshing become loader, 12:00, 10:00.
            if (isLoading) add(element = ListLoaderItem)
            // newest payments first
            this@toPaymentsItems.sortedByDescending { it.dateTime }
                .forEach { add(element = it.toPaymentItem()) }
        }.toList()
    }

    // Store labels are passed straight to handleLabel without mapping.
    override fun labelFlow() = store.labels

    // View events are already store intents, so they are forwarded as they come.
    override fun intentFlow(view: TransportCardDetailsView): Flow<Intent> {
        return view.events
    }

    // Each store label becomes one navigation or view effect; labels not listed fall to the else
    // branch and are ignored.
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowDialog -> {
                // Shown directly by the message service, unlike ShowPopup, which goes through
                // labelSubject as a bottom sheet.
                messageService.showDialog(label.model)
            }
            is Label.ShowPopup -> {
                showDialog(label.model)
            }

            is Label.ShowActionDialog -> {
                showActionDialog(label.model)
            }

            is Label.ShowCardRenameBottomSheet -> {
                showCardRenameDialog(label.model)
            }

            is Label.ShowPaymentActionsDialog -> {
                showPaymentActionsDialog()
            }

            is Label.ShowDatePicker -> {
                // The date picker is opened by the view, so only the UiLabel is sent.
                labelSubject.onNext(UiLabel.ShowDatePicker)
            }
            is Label.ShowPaymentReceipt -> {
                navigateToWebAction(label.receiptUrl)
            }

            is Label.OpenCardInfoScreen -> {
                navigateToInfoScreen(label.card)
            }

            is Label.OpenEcartaReplenishFlow -> {
                navigateToEcartaReplenishFlow(label.card)
            }

            is Label.OpenUnifiedReplenishFlow -> {
                navigateToUnifiedReplenishFlow(label.card, label.tariffs)
            }

            is Label.CloseScreenWithDelayedPayment -> closeScreenWithDelayed(label.unwrittenPayment)

            is Label.DeleteCard -> {
                // Returns to the dashboard first, then posts the card under a fixed result key;
                // the dashboard-side listener must use the same key string.
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter("RESULT_DELETE_TRANSPORT_CARD", label.card)
            }

            is Label.RenameCard -> {
                // Same order as DeleteCard; the new name travels with the card in a
                // RenameTransportCardModel.
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_RENAME_TRANSPORT_CARD",
                    RenameTransportCardModel(
                        card = label.transportCard,
                        cardName = label.newName,
                    ),
                )
            }

            else -> Unit
        }
    }

    // Hands an unrecorded payment back to the dashboard under its own result key after leaving
    // this screen.
    private fun closeScreenWithDelayed(unwrittenPayment: UnwrittenPayment) {
        featuresMediator.backToDashboard()
        featuresMediator.sendResultToGlobalRouter("RESULT_UNRECORDED_PAYMENT", unwrittenPayment)
    }

    private fun navigateToInfoScreen(card: TransportCard) {
        // When the info screen reports a bank card added, the handler sends OnReplenishClicked
        // back into the store, so replenishing runs again; the result counts only if it is a
        // TypedTariff.Type or equals Undefined, any other value is ignored.
        resultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_BANK_CARD_ADDED") {
            if (it is TypedTariff.Type || it == TypedTariff.Type.Undefined) {
                store.accept(Intent.OnReplenishClicked)
            }
        }
        featuresMediator.navigateToScreen(
            infoScreen(
                infoScreenType = InfoScreenType.TRANSPORT_CARD,
                card = card,
            )
        )
    }

    private fun navigateToEcartaReplenishFlow(card: TransportCard) {
        // The model is built before the label is sent, so the lambda opens the sheet with this
        // card even if it runs later.
        val destinationModel = ChoosingEcartaFlowTypeBottomSheetScreenModel(card)
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = -1,
                dialogProvider = { featuresMediator.getChoosingEcartaReplenishFlowTypeBottomSheetScreen(destinationModel) },
            ),
        )
    }

    // Several tariffs open a chooser sheet, one tariff goes straight to the replenish screen, and
    // an empty list does nothing.
    private fun navigateToUnifiedReplenishFlow(card: TransportCard, tariffs: List<Tariff>) {
        when {
            tariffs.size > 1 -> {
                val destinationModel = ChoosingReplenishTypeBottomSheetScreenModel(
                    card = card,
                    tariffs = tariffs,
                )
                labelSubject.onNext(
                    UiLabel.ShowDialog(
                        requestCode = -1,
                        dialogProvider = { featuresMediator.getChoosingReplenishTypeBottomSheetScreen(destinationModel) },
                    ),
                )
            }
            tariffs.size == 1 -> {
                featuresMediator.navigateToScreen(
                    featuresMediator.getTransportCardReplenishScreen(
                        tariff = tariffs.first(),
                        transportCard = card,
                    ),
                )
            }
        }
    }

    // Uses request code Int.MAX_VALUE; the rename sheet uses Int.MAX_VALUE - 1, so the view can
    // tell the two sheets apart.
    private fun showActionDialog(model: ActionBottomSheetModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = Int.MAX_VALUE,
                dialogProvider = { featuresMediator.getActionBottomDialog(model) },
            ),
        )
    }

    private fun showCardRenameDialog(model: TextInputBottomSheetModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = Int.MAX_VALUE - 1,
                dialogProvider = { featuresMediator.getTextInputBottomDialog(model) },
            ),
        )
    }

    // Builds a one-action sheet offering the payment receipt; the model and the UiLabel both take
    // TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE.
    private fun showPaymentActionsDialog() {
        ActionBottomSheetModel(
            actions = listOf(
                ActionModel(
                    key = "transport_card_action_payment_receipt",
                    titleTextRes = R.string.transport_card_details_payment_receive,
                    iconRes = R.drawable.ic_out_link,
                ),
            ),
            requestCode = TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE,
            dataKey = "transport_card_payment_receipt_request_key",
            title = ResourceString.Res(R.string.transport_card_details_payment_dialog_title),
            caption = ResourceString.Res(R.string.transport_card_details_payment_dialog_subtitle),
        ).also { model ->
            labelSubject.onNext(
                UiLabel.ShowDialog(
                    requestCode = TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE,
                    dialogProvider = { featuresMediator.getActionBottomDialog(model) },
                ),
            )
        }
    }

    // Opens the receipt URL in the web action screen through the global navigator, not the
    // fragment router.
    private fun navigateToWebAction(url: String) {
        val screen = featuresMediator.getWebActionScreen(url)
        featuresMediator.navigateToScreen(screen)
    }

    // A popup model with no request code falls back to -1, the same code the replenish choice
    // sheets use.
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) },
            ),
        )
    }

    // Disposes the result listener before the base cleanup so a late bank card result cannot send
    // an intent to a cleared store.
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        super.onCleared()
    }
}
