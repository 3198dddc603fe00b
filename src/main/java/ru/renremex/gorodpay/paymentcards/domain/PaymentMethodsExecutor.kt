/*
 * Drives the payment methods screen: it turns store actions and user intents into state results
 * and one-off labels. On init it loads the methods and, when the screen was opened for creating an
 * SBP subscription, starts that flow at once. Deletion takes two steps: a confirmation dialog
 * first, then a repository call whose success removes the item from the current list. The executor
 * remembers which method is being deleted between the dialog and its answer. Every repository
 * failure goes through processFail, which either logs the user out or shows an error.
 */
package ru.renremex.gorodpay.paymentcards.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentMethodsStartScreen
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.gazpromDeepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.data.AnalyticsEvents
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.Action
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.Intent
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.Label
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.Result
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.State

/**
 * Gets the start screen from initialModel, and reaches the repository only through runCatching so
 * that failures never escape to the store.
 */
class PaymentMethodsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: PaymentMethodsScreenModel
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Holds the id chosen in tryDelete until the dialog answers, because the dialog callback
     * carries only the result. It is cleared once that answer has been handled.
     */
    private var currentDeletedMethodId: String = ""

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> {
                // The loading state goes out before the request, so the first frame already shows
                // progress. The cached list is allowed here (forceFresh = false).
                dispatch(Result.ScreenStateUpdated(LceState.IS_LOADING))
                loadMethods(openStartScreen = true, forceFresh = false)
            }
        }
    }

    private suspend fun processStartScreen() {
        // Only this start screen starts a flow on its own; any other value just shows the list.
        if (initialModel.startScreen == PaymentMethodsStartScreen.CREATE_SBP_SUBSCRIPTION) {
            processSubscriptionClicked()
        }
    }

    /**
     * Shared by init and refresh. The list is dispatched before the start screen is processed, so
     * processSubscriptionClicked sees the loaded methods when it decides whether this is the first
     * subscription.
     */
    private suspend fun loadMethods(openStartScreen: Boolean, forceFresh: Boolean) {
        runCatching {
            paymentMethodsRepository.getPaymentMethods(forceFresh)
        }.onSuccess { methods ->
            dispatch(Result.MethodsLoaded(methods))
            if (openStartScreen) processStartScreen()
            // Runs after processStartScreen. Any IS_LOADING/LOADED pair set during subscription
            // creation therefore ends in LOADED as well.
            dispatch(Result.ScreenStateUpdated(LceState.LOADED))
        }.onFailure {
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                onLogout = { source ->
                    publish(Label.Logout(source))
                },
                onMessage = { _, commonErrorData ->
                    // With methods already on screen show a popup, otherwise the full-screen error state
                    if (getState().paymentMethods.isNotEmpty()) {
                        publish(Label.ShowPopup(commonErrorData.toCommonPopupError()))
                    } else {
                        dispatch(Result.MethodsLoadingFailed(commonErrorData.toCommonGlobalEmptyErrorState()))
                    }
                }
            )
            // The progress state is cleared even on failure. The error itself has already gone out
            // as a popup or as the empty-error state.
            dispatch(Result.ScreenStateUpdated(LceState.LOADED))
        }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        // Navigation-only intents just publish a label, while the rest go through the helpers
        // below.
        when (intent) {
            Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnRefresh -> processRefresh(intent.fromUser)
            is Intent.OnDeleteMethodPressed -> tryDelete(intent.methodId)
            Intent.OnToolbarInfoClicked -> publish(Label.OpenPaymentMethodInfo)
            Intent.OnGazpromPayButtonClicked -> publish(Label.OpenGazpromPay)
            Intent.OnGazpromPayNotFound -> publish(Label.ShowPopup(gazpromDeepLinkNotFoundDialog))
            Intent.OnSubscriptionButtonClicked -> processSubscriptionClicked()
            Intent.OnCreateSubscriptionResult -> processCreateSubscription()
        }
    }

    /**
     * A user pull keeps the list visible with a refreshing indicator, and any other refresh shows
     * full loading. Both skip the cache and never reopen the start screen.
     */
    private suspend fun processRefresh(fromUser: Boolean) {
        if (fromUser) {
            dispatch(Result.ScreenStateUpdated(LceState.IS_REFRESHING))
        } else {
            dispatch(Result.ScreenStateUpdated(LceState.IS_LOADING))
        }
        loadMethods(openStartScreen = false, forceFresh = true)
    }

    private suspend fun tryDelete(methodId: String) {
        // The id must be stored before the dialog is shown, since processDeleteDialogResult reads
        // it later.
        currentDeletedMethodId = methodId
        publish(Label.ShowDialog(getConfirmDeleteDialogModel()))
    }

    /**
     * onResult is not a suspend lambda, so it passes the suspending handler to getJob.
     */
    private fun getConfirmDeleteDialogModel(): DialogMessage.Confirm = DialogMessage.Confirm(
        message = ResourceString.Res(R.string.payment_methods_delete_dialog_text),
        positiveButton = ResourceString.Res(R.string.common_delete_button),
        negativeButton = ResourceString.Res(R.string.common_cancel_button),
        onResult = { getJob { processDeleteDialogResult(it) } },
    )

    /**
     * The id is cleared only after deleteMethod returns, because that method reads
     * currentDeletedMethodId throughout, including after its delay.
     */
    suspend fun processDeleteDialogResult(result: MessageResult) {
        when (result) {
            MessageResult.OK -> deleteMethod()
            MessageResult.CANCEL -> { }
        }
        currentDeletedMethodId = ""
    }

    private suspend fun deleteMethod() {
        runCatching {
            paymentMethodsRepository.deletePaymentMethod(currentDeletedMethodId)
        }.onSuccess {
            // The lookup has to run before the filtering dispatch below removes the item. For
            // example, deleting B from [A card, B SbpSubscription] gives isSbpDeleted = true and a
            // new list [A].
            val deletedMethod = getState().paymentMethods.find { it.id == currentDeletedMethodId }
            val isSbpDeleted = deletedMethod is PaymentMethod.SbpSubscription
            dispatch(Result.MethodsLoaded(getState().paymentMethods.filterNot { it.id == currentDeletedMethodId }))
            publish(Label.ShowDeleteSnackBar)
            if (isSbpDeleted) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnDeleteSubscriptionClicked1(currentDeletedMethodId))
                // Waits 500 ms after the snackbar label before the SBP attention popup is
                // published.
                delay(500)
                val popupModel = AdvertisementPopupScreenModel(
                    title = ResourceString.Res(R.string.sbp_subscription_attention_title),
                    text = ResourceString.Res(R.string.sbp_subscription_attention_text),
                    buttonText = ResourceString.Res(R.string.common_understand_button),
                    buttonColor = R.color.gpb_background_sbp,
                    background = R.drawable.ic_sbp_attention_popup
                )
                publish(Label.ShowSbpSubscriptionPopup(popupModel))
            }
        }.onFailure {
            // On failure the list stays unchanged and only a popup or a logout follows.
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                onLogout = { source ->
                    publish(Label.Logout(source))
                },
                onMessage = { _, commonErrorData ->
                    publish(Label.ShowPopup(commonErrorData.toCommonPopupError()))
                }
            )
        }
    }

    private suspend fun processSubscriptionClicked() {
        // The check covers only the methods currently in state. With [card] it is true, so a
        // confirmation dialog opens first. With [card, sbp] it is false, so a new subscription is
        // created straight away.
        val isFirstSubscription =
            getState().paymentMethods.filterIsInstance<PaymentMethod.SbpSubscription>().isEmpty()
        if (isFirstSubscription) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onFirstCreateSubscriptionClicked1)
            publish(Label.ShowCreateSubscriptionDialog)
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNewCreateSubscriptionClicked1)
            processCreateSubscription()
        }
    }

    /**
     * Reached directly for repeat subscriptions, and through OnCreateSubscriptionResult after the
     * first-subscription dialog. On success the qrcPayload is handed to the bank chooser.
     */
    private suspend fun processCreateSubscription() {
        dispatch(Result.ScreenStateUpdated(LceState.IS_LOADING))
        runCatching {
            paymentMethodsRepository.createSbpSubscription()
        }.onSuccess {
            publish(Label.OpenChooseBankBottomSheet(it.qrcPayload))
        }.onFailure {
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                onLogout = { source ->
                    publish(Label.Logout(source))
                },
                onMessage = { _, commonErrorData ->
                    publish(Label.ShowPopup(commonErrorData.toCommonPopupError()))
                }
            )
        }
        // Runs on both success and failure, so the loading state set above never stays on screen.
        dispatch(Result.ScreenStateUpdated(LceState.LOADED))
    }

}
