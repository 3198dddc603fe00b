/*
 * Two distinct integer constants that tell the save-to-gallery request from the share request.
 * Loads and shows a receipt, and saves or shares its image, as the executor of an MVI store:
 * actions and intents come in, results are dispatched to update State, and labels are published
 * for one-off UI events. Loading reads card id, ticket id, card type and the ride flag from one
 * State snapshot, fetches the receipt info and then its QR image on the IO dispatcher, and
 * dispatches both. Saving fetches an image path the same way and turns it into a share, view or
 * popup label. All failures go through processFail, which either publishes a logout label or
 * reports a message to the UI.
 */
package ru.renremex.gorodpay.receipt.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState.IS_LOADING
import ru.renremex.gorodpay.coreui.state.LceState.LOADED
import ru.renremex.gorodpay.coreui.utils.errorutils.isTicketNotFoundQrException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.receipt.data.AnalyticsEvents
import ru.renremex.gorodpay.receipt.data.ReceiptInfoResponse
import ru.renremex.gorodpay.receipt.data.ReceiptService
import ru.renremex.gorodpay.receipt.data.ReceiptSource
import ru.renremex.gorodpay.receipt.data.toFlowModel
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Action
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Intent
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Intent.OnBackPressed
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Intent.OnReceiptSaveButtonClicked
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Intent.OnSaveEmitted
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Intent.SaveReceipt
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Label
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Result
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Result.LoadingStateUpdated
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Result.ReceiptInfoLoaded
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Result.ReceiptInfoLoadingFailed
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Result.ReceiptQrCodeLoaded
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.Result.SaveButtonLoadingStateUpdated
import ru.renremex.gorodpay.receipt.domain.ReceiptStore.State

const val RECEIPT_SAVE_GALLERY_REQUEST = 0
const val RECEIPT_SHARE_REQUEST = 1

internal class ReceiptExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val receiptSource: ReceiptSource,
    private val service: ReceiptService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Action.LoadReceiptInfo brackets the load with loading states; LOADED is always dispatched
     * afterwards, because loadReceiptInfo catches its own failures and never throws out.
     */
    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.LoadReceiptInfo -> {
                dispatch(LoadingStateUpdated(IS_LOADING))
                loadReceiptInfo()
                dispatch(LoadingStateUpdated(LOADED))
            }
        }
    }

    /**
     * Info is fetched before the QR image, so if the info request fails the QR request is never
     * made. If the QR request fails with anything other than ticket-not-found, the info already
     * fetched is discarded too, since nothing is dispatched until processReceiptInfo runs.
     */
    private suspend fun loadReceiptInfo() {
        runCatching {
            // One snapshot keeps both requests on the same card and ticket, even if State changes
            // between them.
            val state = getState()
            val receiptInfo = getReceiptInfo(
                cardId = state.cardId,
                prepaidTicketId = state.prepaidTicketId,
                cardType = state.cardType,
                isLoadRideReceiptInfo = state.isRideReceipt,
            )
            val qrImagePath = getReceiptQrImage(
                cardId = state.cardId,
                prepaidTicketId = state.prepaidTicketId,
                cardType = state.cardType,
                isLoadRideReceiptQrImage = state.isRideReceipt,
            )
            processReceiptInfo(receiptInfo, qrImagePath)
        }.onFailure { throwable ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                throwable,
                ioDispatcher,
                onLogout = { errorDialogParams ->
                    publish(Label.Logout(errorDialogParams))
                },
                onMessage = { _, errorMessage ->
                    if (getState().receiptInfo == null) {
                        // With no receipt info in State yet there is nothing to show, so the
                        // failure replaces the whole screen with an empty error state.
                        dispatch(ReceiptInfoLoadingFailed(errorMessage.toCommonGlobalEmptyErrorState()))
                    } else {
                        // When a receipt is already shown, for example on a repeated load, the
                        // error is only a popup and the old data stays on screen.
                        publish(Label.ShowPopup(errorMessage.toCommonPopupError()))
                    }
                }
            )
        }
    }

    /**
     * Dispatches the info before the QR code, and dispatches the QR code only when a path exists;
     * a null path leaves any earlier QR state as it was.
     */
    private suspend fun processReceiptInfo(
        receiptInfo: ReceiptInfoResponse,
        qrImagePath: String?,
    ) {
        // The QR-receipt analytics event fires only for this exact card type string, and it fires
        // before the receipt is dispatched.
        if (getState().cardType == "QrTpsVirtualCard") {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onQrReceiptShown)
        }
        dispatch(ReceiptInfoLoaded(receiptInfo = receiptInfo.toFlowModel()))
        qrImagePath?.let {
            dispatch(ReceiptQrCodeLoaded(path = it))
        }
    }

    /**
     * The ride flag selects the endpoint: true asks the service for a ride receipt, false for a
     * travel card receipt, with the same three arguments.
     */
    private suspend fun getReceiptInfo(
        cardId: String,
        prepaidTicketId: Long,
        cardType: String,
        isLoadRideReceiptInfo: Boolean,
    ): ReceiptInfoResponse {
        return withContext(ioDispatcher) {
            if (isLoadRideReceiptInfo) {
                service.getReceiptInfo(
                    cardId = cardId,
                    ticketId = prepaidTicketId,
                    cardType = cardType,
                )
            } else {
                service.getReceiptTravelCardInfo(
                    cardId = cardId,
                    prepaidTicketId = prepaidTicketId,
                    cardType = cardType,
                )
            }
        }
    }

    /**
     * Returns the QR image path, or null when the ticket-not-found check matches; every other
     * error is rethrown so that loadReceiptInfo handles it as a load failure.
     */
    private suspend fun getReceiptQrImage(
        cardId: String,
        prepaidTicketId: Long,
        cardType: String,
        isLoadRideReceiptQrImage: Boolean,
    ): String? {
        return withContext(ioDispatcher) {
            try {
                receiptSource.getReceiptQrImage(
                    cardId = cardId,
                    prepaidTicketId = prepaidTicketId,
                    cardType = cardType,
                    isRideReceiptQrImage = isLoadRideReceiptQrImage,
                )
            } catch (t: Throwable) {
                // A receipt without a QR ticket is shown without the QR code
                if (t.isTicketNotFoundQrException) {
                    null
                } else {
                    throw t
                }
            }
        }
    }

    /**
     * Saving is split into steps: the button click sends analytics and asks for a write permission
     * check, OnSaveEmitted opens the bottom dialog, and SaveReceipt does the real work with its
     * sharing flag.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is OnBackPressed -> publish(Label.Back)
            is Intent.LoadReceiptInfo -> executeLoadReceiptInfoIntent()
            is OnSaveEmitted -> publish(Label.ShowReceiptSaveBottomDialog)
            is SaveReceipt -> saveOrShareReceipt(isSharing = intent.isSharing)
            is OnReceiptSaveButtonClicked -> {
                // Both save-click events are sent on every click, in this order, before the
                // permission label.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSaveReceiptClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSaveReceiptButtonClicked1)
                publish(Label.CheckStoreWritePermission)
            }
            else -> Unit
        }
    }

    /**
     * Analytics is sent before anything is loaded, so it is recorded even when loading the image
     * fails.
     */
    private suspend fun saveOrShareReceipt(isSharing: Boolean) {
        sendAnalyticEvent(isSharing)
        val state = getState()
        // The save button shows loading for the whole request; it is set back to false on success
        // and on failure alike, because runCatching catches the error.
        dispatch(SaveButtonLoadingStateUpdated(true))
        runCatching {
            loadReceiptImage(
                cardId = state.cardId,
                prepaidTicketId = state.prepaidTicketId,
                cardType = state.cardType,
                isRideImage = state.isRideReceipt,
            )
        }.onSuccess { imagePath ->
            processReceiptImage(
                imagePath = imagePath,
                isSharing = isSharing,
            )
        }.onFailure { throwable ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                throwable,
                ioDispatcher,
                onLogout = { errorDialogParams ->
                    publish(Label.Logout(errorDialogParams))
                },
                onMessage = { _, errorMessage ->
                    publish(Label.ShowPopup(errorMessage.toCommonPopupError()))
                }
            )
        }
        dispatch(SaveButtonLoadingStateUpdated(false))
    }

    /**
     * The card type check comes first: for the QR card type the same event is sent whatever
     * isSharing is, so sharing and saving are told apart only for other cards.
     */
    private fun sendAnalyticEvent(isSharing: Boolean) {
        val event = if (getState().cardType == "QrTpsVirtualCard") {
            AnalyticsEvents.onSaveQrReceiptButtonClicked
        } else {
            if (isSharing) AnalyticsEvents.onShareReceiptClicked else AnalyticsEvents.onSaveInGalleryReceiptClicked
        }
        analyticsManager.sendAnalyticEvent(event)
    }

    /**
     * A null or blank path counts as a failed load and gives a popup; otherwise isSharing picks
     * between sharing and viewing the same path, e.g. isSharing true with a non-blank path
     * publishes ShareImage.
     */
    private suspend fun processReceiptImage(
        imagePath: String?,
        isSharing: Boolean,
    ) {
        publish(
            if (imagePath.isNullOrBlank()) {
                Label.ShowPopup(imageLoadingFailedErrorDialog)
            } else {
                if (isSharing) Label.ShareImage(imagePath) else Label.ViewImage(imagePath)
            }
        )
    }

    /**
     * Runs the same sequence as Action.LoadReceiptInfo, so a reload started from the UI behaves
     * exactly like the first load.
     */
    private suspend fun executeLoadReceiptInfoIntent() {
        dispatch(LoadingStateUpdated(IS_LOADING))
        loadReceiptInfo()
        dispatch(LoadingStateUpdated(LOADED))
    }

    /**
     * Runs on the IO dispatcher and passes the ride flag on to the source unchanged; the returned
     * path may be null, which processReceiptImage turns into an error popup.
     */
    private suspend fun loadReceiptImage(
        cardId: String,
        prepaidTicketId: Long,
        cardType: String,
        isRideImage: Boolean,
    ): String? {
        return withContext(ioDispatcher) {
            receiptSource.getReceiptImagePath(
                cardId = cardId,
                prepaidTicketId = prepaidTicketId,
                cardType = cardType,
                isRideImagePath = isRideImage,
            )
        }
    }
}
