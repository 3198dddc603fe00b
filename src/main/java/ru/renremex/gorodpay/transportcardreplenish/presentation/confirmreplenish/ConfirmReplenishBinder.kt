/*
 * Connects the confirm-replenish store to its view and to app navigation. Store states are mapped
 * on the default dispatcher into a view Model, which derives the pay button state, the formatted
 * sum and the email error. View events go straight to the store as intents. Store labels arrive in
 * handleLabel: navigation and logout go to the router or the features mediator, while dialogs,
 * deeplinks and the initial email are pushed through labelSubject for the view. After a
 * replenishment completes, processCardReplenished picks the next screen from the card's replenish
 * settings and NFC support, and the result listener registered for the web payment screen is
 * disposed in onCleared.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.androidx.FragmentScreen

import java.math.BigDecimal
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting.ReplenishFlowType.ECARTA
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting.ReplenishFlowType.TROIKA
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting.ReplenishFlowType.UNIFIED
import ru.renremex.gorodpay.cards.domain.transportcards.NfcTariff
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.presentation.recycler.getCardReplenishInfoItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore.State
import ru.renremex.gorodpay.transportcardreplenish.presentation.awaitPaymentScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishView.Model
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishView.UiLabel
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcWriterScreen

/**
 * Store and dispatchers are passed on to BaseBinder. The router is qualified for
 * ConfirmReplenishFragment and is used only for Label.Back, while all other navigation goes
 * through featuresMediator.
 */
class ConfirmReplenishBinder @Inject constructor(
    @FragmentRouter(ConfirmReplenishFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ConfirmReplenishStore,
    dispatchers: DispatchersProvider,
    private val nfcTagHandler: NfcTagHandler
) : BaseBinder<Intent, State, Label, ConfirmReplenishStore.Intent, Model, ConfirmReplenishView>(
    store = store,
    dispatchers = dispatchers,
) {

    /**
     * Set each time the web payment screen is opened and disposed in onCleared, so the global
     * result listener stops receiving once the binder is cleared.
     */
    private var transportCardReplenishResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries the labels that need the view, such as dialogs, deeplinks and the initial email,
     * because the binder only holds the router and the mediator.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    private val stateToModel: suspend (State) -> Model = {
        withContext(dispatchers.default) {

            // IN_PROGRESS and NOT_AVAILABLE set by the store always win, and only an otherwise
            // enabled button is checked against the email. Example: the store says AVAILABLE and
            // the email input is visible, but the email is empty, so the button becomes
            // NOT_AVAILABLE until a valid address is entered.
            val actionButtonState = when {
                it.actionButtonState == ActionState.IN_PROGRESS -> it.actionButtonState

                it.actionButtonState == ActionState.NOT_AVAILABLE -> it.actionButtonState

                // An empty email disables the button here, but getEmailInputTextError returns no
                // error for it, so an untouched empty field is not marked as an error.
                it.isBuildToEmailVisible && (it.email.isNullOrEmpty() || !it.isEmailValid) -> ActionState.NOT_AVAILABLE

                else -> ActionState.AVAILABLE
            }

            val resultModel = it.resultModel

            // The email save checkbox shows only when the email input itself is visible, and the
            // await loader model is rebuilt for every state.
            Model(
                cardInfoReplenish = resultModel.transportCard.getCardReplenishInfoItem(),
                paymentSum = getPaymentSum(it),
                paymentTypeLayoutItem = PaymentTypeLayoutItem(
                    paymentButtonActionState = actionButtonState,
                    choosePaymentTypeButtonText = it.paymentData.getPaymentName(),
                    isChoosePaymentTypeButtonEnabled = false,
                    isChoosePaymentTypeButtonVisible = true,
                    isRecurrentAcceptVisible = true,
                ),
                isEmailLayoutVisible = it.isBuildToEmailVisible,
                isSaveEmailCheckBoxVisible = it.isSaveEmailCheckBoxVisible && it.isBuildToEmailVisible,
                isSaveEmailCheckBoxChecked = it.isSaveEmailChecked,
                emailInputTextError = getEmailInputTextError(it),
                isLoadVisible = it.isLoading,
                isAwaitLoadVisible = it.isAwaitLoading,
                awaitLoaderModel = getAwaitLoaderModel()
            )
        }
    }

    /**
     * mapLatest cancels a mapping that is still running when a newer state arrives, so only the
     * latest state reaches the view.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    /**
     * View events are forwarded unchanged, because the view intent type and the store intent type
     * are the same Intent.
     */
    override fun intentFlow(view: ConfirmReplenishView): kotlinx.coroutines.flow.Flow<Intent> = view.events

    /**
     * Returns error text only for a non-empty invalid email. A null or empty email gives null, and
     * so does a valid one.
     */
    internal fun getEmailInputTextError(state: State): ResourceString? {
        return if (!state.isEmailValid && !state.email.isNullOrEmpty()) {
            ResourceString.Res(ru.renremex.gorodpay.transportcardreplenish.R.string.common_email_input_error)
        } else {
            null
        }
    }

    /**
     * enteredSum is read as hundredths of a unit. Example: 12345 is not a multiple of 100, so it
     * becomes 123.45 and is shown as "123,45 ₽". 12300 gives Amount(123), formatted by
     * getSpacedCurrencyValueString.
     */
    internal fun getPaymentSum(state: State): ResourceString {
        val paymentSum = if (state.resultModel.enteredSum % 100 != 0) {
            // Kopecks are kept as two decimals: 12350 is 123.50, shown as "123,50 ₽".
            Amount(BigDecimal.valueOf(state.resultModel.enteredSum.toLong(), 2)).run {
                getValueString(forceFraction = true) + " " + currency.currencySign
            }
        } else {
            Amount(state.resultModel.enteredSum / 100).spacedCurrencyValueString
        }

        return ResourceString.Raw(paymentSum)
    }

    /**
     * Built only from fixed resources, so every state gets an equal loader model.
     */
    internal fun getAwaitLoaderModel(): GpbFullScreenMessageModel =
        GpbFullScreenMessageModel(
            iconRes = ru.renremex.gorodpay.transportcardreplenish.R.drawable.ic_loading_state_gpb,
            title = ResourceString.Res(
                ru.renremex.gorodpay.transportcardreplenish.R.string.common_loading_title
            ),
            subtitle = ResourceString.Res(
                ru.renremex.gorodpay.transportcardreplenish.R.string.transport_card_payment_check_invoice_subtitle
            )
        )

    /**
     * Navigation labels are acted on directly here, and anything the view must show is forwarded
     * through labelSubject as a UiLabel.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.ShowBankListBottomDialog -> with(label) {
                // Opens the bank list as a dialog shown by the view, passing the QR payload and
                // the replenish result on to it.
                navigateToBankListDialog(
                    qrcPayload = qrcPayload,
                    resultModel = resultModel,
                )
            }

            is Label.OpenCardRefillWebView ->
                navigateToCardReplenishWebView(label.url, label.resultModel)

            is Label.OpenNfcWriter -> with(label) {
                navigateToNfcWriter(resultModel, invoiceId)
            }

            is Label.CloseReplenishScreen -> closeReplenishScreen()
            is Label.CloseReplenishWithResult -> processCardReplenished(label.resultModel)
            is Label.ProcessDeeplink -> labelSubject.onNext(
                ConfirmReplenishView.UiLabel.DispatchDeeplink(deeplink = label.deepLink)
            )

            is Label.SetInitEmail -> labelSubject.onNext(
                ConfirmReplenishView.UiLabel.SetInitEmail(label.email)
            )

            is Label.OpenAboutScreen -> navigateToAboutScreen()
        }
    }
    /**
     * Uses replaceScreen, while the NFC writer path uses navigateToScreen.
     */
    private fun navigateToAwaitPaymentScreen(
        resultModel: ReplenishResultModel,
        invoiceId: String
    ) {
        val screen: FragmentScreen = awaitPaymentScreen(resultModel, invoiceId)
        featuresMediator.replaceScreen(screen)
    }

    private fun navigateToNfcWriter(
        resultModel: ReplenishResultModel,
        invoiceId: String
    ) {
        val screen: FragmentScreen = nfcWriterScreen(
            card = resultModel.transportCard,
            resultModel = resultModel,
            invoiceId = invoiceId,
        )
        featuresMediator.navigateToScreen(screen)
    }

    /**
     * The listener is registered before the web screen is opened, so a result posted under this
     * key when that screen exits is received here.
     */
    private fun navigateToCardReplenishWebView(url: String, resultModel: ReplenishResultModel) {
        transportCardReplenishResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener(
                key = "RESULT_WEB_ACTION_EXIT",
                listener = {
                    val resultWebActionModel = it as? WebActionResultModel
                    if (resultWebActionModel == null) {
                        // A result that is not a WebActionResultModel, including null, is sent to
                        // the store as OnCardReplenishResult(true), the same as a failure without
                        // a payload.
                        store.accept(ConfirmReplenishStore.Intent.OnCardReplenishResult(true))
                    } else {
                        when {
                            // A successful result sends OnCardReplenishResult with its default
                            // argument.
                            resultWebActionModel.success -> store.accept(
                                ConfirmReplenishStore.Intent.OnCardReplenishResult()
                            )

                            // A failure that carries a payload skips the store and returns
                            // straight to the dashboard without sending a result.
                            !resultWebActionModel.success && resultWebActionModel.payload != null -> {
                                closeReplenishScreen()
                            }

                            else -> store.accept(ConfirmReplenishStore.Intent.OnCardReplenishResult(true))
                        }
                    }
                }
            )
        // The replenish result is passed to the web screen as its data, with toUpButton set to
        // false.
        val webActionScreen = featuresMediator.getWebActionScreen(
            url = url,
            resultPayload = resultModel,
            toolbarVisible = false
        )
        featuresMediator.navigateToScreen(webActionScreen)
    }

    /**
     * Checks run in order: a missing invoiceId and missing NFC hardware both end on the dashboard
     * before the flow type is looked at. Example: for a UNIFIED card with NFC replenish enabled
     * and no await, a device with NFC and an invoiceId opens the NFC writer, while a device
     * without NFC closes with the result instead.
     */
    private fun processCardReplenished(result: ReplenishResultModel) {
        val invoiceId = result.invoiceId
        val replenishSetting = result.transportCard.replenishSetting
        when {
            // The await screen and the NFC writer both need an invoiceId, so without one the
            // dashboard opens and no result is sent.
            invoiceId == null -> closeReplenishScreen()
            !nfcTagHandler.isNfcHardwareSupport -> closeReplenishScreen(result)

            replenishSetting.replenishFlowType == TROIKA -> navigateToAwaitPaymentScreen(
                resultModel = result,
                invoiceId = invoiceId
            )

            // ECARTA goes to the NFC writer only when the tariff is an NfcTariff, and any other
            // tariff closes with the result.
            replenishSetting.replenishFlowType == ECARTA -> when (result.tariff) {
                is NfcTariff -> navigateToNfcWriter(
                    resultModel = result,
                    invoiceId = invoiceId
                )

                else -> closeReplenishScreen(result)
            }

            // UNIFIED checks withAwaitNfcReplenish only when isNfcReplenishEnabled is true. With
            // it set the await screen opens, otherwise the NFC writer opens directly, and with NFC
            // replenish disabled the screen closes with the result.
            replenishSetting.replenishFlowType == UNIFIED -> when {
                replenishSetting.isNfcReplenishEnabled && replenishSetting.withAwaitNfcReplenish -> navigateToAwaitPaymentScreen(
                    resultModel = result,
                    invoiceId = invoiceId
                )

                replenishSetting.isNfcReplenishEnabled && !replenishSetting.withAwaitNfcReplenish -> navigateToNfcWriter(
                    resultModel = result,
                    invoiceId = invoiceId
                )

                else -> closeReplenishScreen(result)
            }
        }
    }

    private fun navigateToAboutScreen() {
        val aboutScreen = featuresMediator.getAboutScreen()
        featuresMediator.navigateToScreen(aboutScreen)
    }

    /**
     * requestCode 1 is used both for the label and for the dialog that the view creates lazily
     * through createDialog, so the two stay paired.
     */
    private fun navigateToBankListDialog(qrcPayload: String, resultModel: ReplenishResultModel) {
        labelSubject.onNext(
            ConfirmReplenishView.UiLabel.ShowDialog(
                requestCode = 1,
                dialogProvider = {
                    featuresMediator.getBankListBottomDialog(
                        requestCode = 1,
                        qrcPayload = qrcPayload,
                        resultPayload = resultModel
                    )
                },
            )
        )
    }

    /**
     * Both branches go back to the dashboard first, and only a non-null result is then posted to
     * the global router under RESULT_TRANSPORT_CARD_REFILLED.
     */
    private fun closeReplenishScreen(resultModel: ReplenishResultModel? = null) {
        if (resultModel == null)
            featuresMediator.backToDashboard()
        else {
            featuresMediator.backToDashboard()
            featuresMediator.sendResultToGlobalRouter(
                key = "RESULT_TRANSPORT_CARD_REFILLED",
                data = resultModel
            )
        }
    }

    /**
     * A popup model without a requestCode is shown with -1, and the view creates the dialog itself
     * through createDialog.
     */
    private fun showDialog(dialog: LceStatePopupScreenModel) {
        labelSubject.onNext(
            ConfirmReplenishView.UiLabel.ShowDialog(
                requestCode = dialog.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(dialog) }
            )
        )
    }

    /**
     * Disposes the web-result listener and clears the reference before BaseBinder's own cleanup
     * runs.
     */
    override fun onCleared() {
        transportCardReplenishResultListenerHandler?.dispose()
        transportCardReplenishResultListenerHandler = null
        super.onCleared()
    }
}
