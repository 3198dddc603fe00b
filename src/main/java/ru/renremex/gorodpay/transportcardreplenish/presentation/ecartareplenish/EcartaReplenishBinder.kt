/*
 * Turns the replenish store's states into a screen model and routes its labels to navigation,
 * result delivery and dialogs. Each store state is mapped into a Model on the default dispatcher
 * through stateToModel. View events go straight to the store as intents. In handleLabel,
 * navigation and result labels act at once through the router, featuresMediator or messageService.
 * Dialog labels are wrapped as UiLabel.ShowDialog factories and pushed into labelSubject for the
 * view side to consume.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.cards.domain.transportcards.RenameTransportCardModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.recycler.getCardReplenishInfoItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isShowMasterCardAttention
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.State
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaTariffType
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffWalletItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.gpbInputItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.getSumInputErrorText
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmReplenishScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishView.Model
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishView.UiLabel
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler.mapToEcartaTariffItems
import ru.renremex.gorodpay.transportcardreplenish.presentation.transportCardReplenishScreen
import javax.inject.Inject

/**
 * Connects EcartaReplenishStore to EcartaReplenishView through BaseBinder, which gets the store
 * and dispatchers. The router is the one injected with the FragmentRouter qualifier for
 * EcartaReplenishFragment, and the Back label calls exit() on it.
 */
class EcartaReplenishBinder @Inject constructor(
    @FragmentRouter(clazz = EcartaReplenishFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: EcartaReplenishStore,
    dispatchers: DispatchersProvider,
    private val messageService: MessageService,
) : BaseBinder<Intent, State, EcartaReplenishStore.Label, EcartaReplenishStore.Intent,
        Model, EcartaReplenishView>(
    store, dispatchers
) {

    /**
     * Outlet for view-side labels, all of them ShowDialog factories. Only showActionsDialog,
     * showCardRenameDialog, showChoosePaymentCardBottomSheet and showDialog push into it.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Builds the model on the default dispatcher, so mapping tariff items and payment names does
     * not run on the collecting thread. Most fields copy straight from State; only the refill
     * button state combines several fields.
     */
    private val stateToModel: suspend (State) -> Model = { state -> withContext(dispatchers.default) {
        // The first matching branch wins, so a refill in progress always shows progress whatever
        // the tariff. Wallet needs a valid sum and a chosen payment method. Ticket needs only a
        // selected ticket tariff, and paymentData is not checked there. Example: Wallet with
        // limits 100..5000, sum 300 and paymentData set gives AVAILABLE; the same state with
        // paymentData null gives NOT_AVAILABLE.
        val refillButtonState = when{
            state.refillInProgress -> ActionState.IN_PROGRESS
            state.selectedTariffType == EcartaTariffType.Wallet
                    && isValidSum(state.enteredSum, state.walletTariff)
                    && state.paymentData != null -> ActionState.AVAILABLE
            state.selectedTariffType == EcartaTariffType.Ticket
                    && state.selectedTicketTariff != null -> ActionState.AVAILABLE
            else -> ActionState.NOT_AVAILABLE
        }
        // Wallet mode is enabled only when a wallet tariff exists, and ticket mode only when the
        // ticket list is non-empty. The balance is passed as a raw string only when present. The
        // sum error hint is null whenever there is no wallet tariff.
        Model(
            cardInfo = state.transportCard.getCardReplenishInfoItem(
                state.transportCardBalance?.let { ResourceString.Raw(it.spacedCurrencyValueString) },
            ),
            selectedTariffType = state.selectedTariffType,
            walletAvailable = state.walletTariff != null,
            ticketsAvailable = state.ticketTariffs.isNotEmpty(),
            tariffWalletItem = TariffWalletItem(
                inputItem = gpbInputItem,
                enteredSum = state.enteredSum,
                sumInputErrorText = state.walletTariff?.let { it.getSumInputErrorText(state.enteredSum) },
            ),
            ecartaTariffItems = state.ticketTariffs.mapToEcartaTariffItems(
                selectedTariffId = state.selectedTicketTariff?.tariffId,
                currentTariffIds = state.currentTariffIds,
            ),
            paymentTypeLayoutItem = PaymentTypeLayoutItem(
                paymentButtonActionState = refillButtonState,
                choosePaymentTypeButtonText = state.paymentData?.let { paymentType -> paymentType.getPaymentName() },
                isChoosePaymentTypeButtonEnabled = state.paymentTypeButtonState.toIsAvailable(),
            ),
        )
    }}

    /**
     * mapLatest cancels a mapping still running when a newer state arrives, so models are produced
     * only for the most recent state.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<EcartaReplenishStore.Label> = store.labels

    override fun intentFlow(view: EcartaReplenishView): Flow<EcartaReplenishStore.Intent> =
        view.events

    /**
     * Both limits are inclusive. With minSumRefill 100 and maxSumRefill 5000, sums 100 and 5000
     * pass, while 99 and 5001 fail. A null sum or a null tariff is always invalid.
     */
    private fun isValidSum(enteredSum: Int?, walletTariff: Tariff?): Boolean {
        return walletTariff != null
                && enteredSum != null
                && enteredSum >= walletTariff.minSumRefill
                && enteredSum <= walletTariff.maxSumRefill
    }

    /**
     * Called for each store label. Labels that no branch names fall into the empty else branch and
     * are ignored.
     */
    override fun handleLabel(label: EcartaReplenishStore.Label) {
        when(label){
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowDialog -> messageService.showDialog(label.model)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.ShowChoosePaymentCardBottomSheet -> showChoosePaymentCardBottomSheet(label)
            is Label.ShowCardActionsDialog -> showActionsDialog(label.model)
            is Label.ShowCardRenameBottomSheet -> showCardRenameDialog(label.model)
            is Label.OpenCardInfoScreen -> navigateToCardInfo()
            is Label.OpenConfirmReplenish -> openConfirmReplenish(label)
            is Label.OpenTransportCardReplenishScreen -> openTransportCardReplenishScreen(label)
            is Label.CloseReplenishScreen -> featuresMediator.backToDashboard()
            is Label.CloseReplenishScreenWithResult -> closeReplenishScreenWithUnrecordedResult(label.invoiceData)
            is Label.RenameCard -> {
                // backToDashboard is called before the result is sent under
                // RESULT_RENAME_TRANSPORT_CARD, with the card and new name packed into one model.
                // The delete branch and closeReplenishScreenWithUnrecordedResult keep the same
                // order.
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter("RESULT_RENAME_TRANSPORT_CARD", RenameTransportCardModel(label.card, label.newName))
            }
            is Label.DeleteCard -> {
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter("RESULT_DELETE_TRANSPORT_CARD", label.card)
            }
            else -> {}
        }
    }


    private fun showActionsDialog(model: ActionBottomSheetModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(Int.MAX_VALUE) {
                featuresMediator.getActionBottomDialog(model)
            }
        )
    }

    private fun showCardRenameDialog(model: TextInputBottomSheetModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(Int.MAX_VALUE - 1) {
                featuresMediator.getTextInputBottomDialog(model)
            }
        )
    }

    /**
     * Reads the store's current state when the label is handled, so the info screen gets the
     * transport card as it is at that moment.
     */
    private fun navigateToCardInfo() {
        val screen: FragmentScreen = featuresMediator.getInfoScreen(
            InfoScreenType.TRANSPORT_CARD,
            store.state.transportCard
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun showChoosePaymentCardBottomSheet(label: Label.ShowChoosePaymentCardBottomSheet) {
        labelSubject.onNext(
            getChoosePaymentCardBottomSheet(
                cardType = label.cardType,
                requestCode = label.requestCode,
                paymentTypes = label.paymentTypes,
                currentPaymentId = label.currentPaymentId,
            )
        )
    }

    private fun getChoosePaymentCardBottomSheet(
        cardType: TransportCardType,
        requestCode: Int,
        paymentTypes: List<PaymentType>,
        currentPaymentId: String?,
    ) : UiLabel.ShowDialog{
        // The same requestCode goes both into the label and into the sheet model, so the two
        // always carry one code. The request key stays fixed for every payment-card sheet opened
        // from here.
        return UiLabel.ShowDialog(requestCode = requestCode) {
            PaymentMethodsBottomSheetFragment().apply {
                // showAttentionMessage depends on the card type through isShowMasterCardAttention.
                // The attention title and text resources are passed either way.
                setArgs(
                    PaymentMethodsBottomSheetModel(
                        requestCode = requestCode,
                        dataKey = "choose_payment_card_request_key",
                        availablePaymentTypes = paymentTypes,
                        currentPaymentId = currentPaymentId,
                        isShowAlertBanner = cardType.isShowMasterCardAttention(),
                        alertTitle = ResourceString.Res(R.string.master_card_attention_title),
                        alertText = ResourceString.Res(R.string.master_card_attention_subtitle),
                    ),
                )
            }
        }
    }

    // Показ подтверждения операции пополнения
    private fun openConfirmReplenish(label: Label.OpenConfirmReplenish) {
        val screen = confirmReplenishScreen(label.resultModel, label.paymentData)
        featuresMediator.navigateToScreen(screen)
    }

    private fun openTransportCardReplenishScreen(label: Label.OpenTransportCardReplenishScreen) {
        // Passes the tariff, transport card and payment card from the label. The two flags are
        // fixed here: the card description is hidden and the tariff description is shown.
        val screen = transportCardReplenishScreen(
            tariff = label.tariff,
            transportCard = label.card,
            paymentData = label.paymentData,
            showTransportCardDescription = false,
            showTariffDescription = true,
        )
        featuresMediator.navigateToScreen(screen)
    }

    // Закрытие экрана пополнения с результатом о незафиксированном платеже
    private fun closeReplenishScreenWithUnrecordedResult(invoiceData: UnwrittenPayment) {
        // Returns to the dashboard first, then sends the unwritten payment under
        // RESULT_UNRECORDED_PAYMENT.
        featuresMediator.backToDashboard()
        featuresMediator.sendResultToGlobalRouter("RESULT_UNRECORDED_PAYMENT", invoiceData)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
