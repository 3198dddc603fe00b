/*
 * Reads a transport card over NFC and decides which replenish screen to open. The Init action
 * starts the tag handler and then iterates its results. Each accepted tag goes through four steps:
 * it is checked as a Mifare card, its UID fetches a sector key from the service, that sector is
 * read, and the decoded data is sent back to check for a pending refill. The answer publishes a
 * label that opens either the refill-status flow or the replenish flow, and every failure ends in
 * a popup. The state fields warningDialogVisible and actionState decide whether a new tag is
 * accepted, so popups, reads and OnWarningClosed must keep them consistent.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.PaymentNfcRequest
import ru.renremex.gorodpay.cards.data.transportcards.dto.toDomain
import ru.renremex.gorodpay.cards.domain.transportcards.NfcRefillStatus
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.nfc.MifareDataReader
import ru.renremex.gorodpay.core.domain.nfc.NfcKey
import ru.renremex.gorodpay.core.domain.nfc.ValidationResult
import ru.renremex.gorodpay.core.domain.nfc.nfcvalidator.MifareValidator
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.nfc.NfcTagResult
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.isInvalidNfcUidException
import ru.renremex.gorodpay.coreui.utils.errorutils.isMismatchNfcImageException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Action
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Action.Init
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Intent.OnBackPressed
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Intent.OnPaused
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Intent.OnResumed
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Intent.OnWarningClosed
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Label.Back
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Label.Logout
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Label.OpenEcartaRefillStatus
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Label.OpenEcartaReplenish
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Label.ShowDialog
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Label.ShowPopup
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Result
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Result.UpdateActionState
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.Result.UpdateWarningDialogVisible
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore.State
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcMismatchDataWarning
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcCommonWarning
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcInvalidUidWarning
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcTagLostWarning
import timber.log.Timber

/**
 * Executor for the store: actions and intents come in, results go to the reducer through dispatch,
 * and labels such as navigation, dialogs and popups leave through publish.
 */
internal class EcartaNfcReaderExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val nfcTagHandler: NfcTagHandler,
    private val service: TransportCardsService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
    dispatchersProvider = dispatchersProvider
) {
    /**
     * Coroutine that runs the current tag; a newly accepted tag cancels it before it is replaced.
     */
    private var nfcTagJob: Job? = null
    /**
     * One validator instance, reused for every tag received.
     */
    private val tagValidator = MifareValidator()

    /**
     * Only Init is handled. After sending the confirm analytic event it enters
     * startListenNfcHandler, which runs the listening loop, so this call stays suspended while
     * results are being iterated.
     */
    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            Init -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnEcartaReplenishByNfcConfirm1)
                startListenNfcHandler()
            }
        }
    }

    /**
     * OnResumed and OnPaused are forwarded to the tag handler. OnWarningClosed clears the warning
     * flag so tags are accepted again. Any other intent is ignored.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            OnBackPressed -> publish(Back)
            OnResumed -> nfcTagHandler.onResume()
            OnPaused -> nfcTagHandler.onPause()
            OnWarningClosed -> dispatch(UpdateWarningDialogVisible(false))
            else -> Unit
        }
    }

    /**
     * Publishes an informational dialog when NFC is disabled or not supported; other starting
     * results publish nothing.
     */
    suspend fun startListenNfcHandler() {
        val startingResult = nfcTagHandler.startListen()
        when(startingResult) {
            NfcTagHandler.StartingResult.NFC_NOT_ENABLED -> publish(
                ShowDialog(
                DialogMessage.Info(ResourceString.Res(R.string.enable_nfc_dialog_title))
            )
            )
            NfcTagHandler.StartingResult.NFC_NOT_SUPPORTED -> publish(
                ShowDialog(DialogMessage.Info(ResourceString.Res(R.string.nfc_not_supported_dialog_title)))
            )
            else -> Unit
        }
        // Listening starts whatever the starting result was, after any dialog label has been
        // published.
        listenNfcHandler()
    }

    suspend fun listenNfcHandler() {
        // Consumes handler results one by one; only NfcTagReceived is acted on and every other
        // result is skipped.
        for (result in nfcTagHandler.result) {
            when (result) {
                is NfcTagResult.NfcTagReceived -> {
                    // Ignore tags while a warning is shown or a previous read is still running
                    if (!getState().warningDialogVisible && getState().actionState != ActionState.IN_PROGRESS) {
                        // Marks the read as running before the job is launched, so a tag arriving
                        // meanwhile fails the guard above. Example: with the warning flag false
                        // and actionState AVAILABLE the first tag starts a read, and a second tag
                        // arriving mid-read sees IN_PROGRESS and is dropped.
                        dispatch(UpdateActionState(ActionState.IN_PROGRESS))
                        // Cancels any earlier job before its reference is overwritten.
                        nfcTagJob?.cancel()
                        nfcTagJob = getJob {
                            processTag(result.tag)
                            // Reached only when processTag returns. After a popup, actionState is
                            // back to AVAILABLE, but warningDialogVisible stays true, so tags
                            // remain ignored until OnWarningClosed.
                            dispatch(UpdateActionState(ActionState.AVAILABLE))
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    suspend fun processTag(tag: Tag) {
        // Any result other than SUCCESS shows the common warning popup without calling the
        // service.
        when (tagValidator.validate(tag)) {
            ValidationResult.SUCCESS -> getMifareKey(tag)
            else -> publishPopup(getNfcCommonWarning())
        }
    }

    suspend fun getMifareKey(tag: Tag) {
        // The tag UID bytes become a hex string; the string is uppercased before it is sent with
        // the card id, and the original string is kept as the card id passed further on.
        val id = HexString.fromByteArray(tag.id)
        runCatching { service.getMifareKey(id.value.uppercase(), getState().card.id) }
            .onSuccess { keys ->
                try {
                    // Only the first returned key is used. An empty list throws here, so it is
                    // reported through the same processFail path as errors raised while reading
                    // the sector.
                    val sectorKey = keys.firstOrNull() ?: throw IllegalStateException("Empty getMifareKey response")
                    // The same key value is passed as both key A and key B, and the entry's number
                    // is used as the sector index.
                    decodeSector(tag, NfcKey(sectorKey.key, sectorKey.key), sectorKey.number, id.value)
                } catch (e: Exception) {
                    // Catches exceptions thrown by decodeSector outside its own runCatching, such
                    // as those from getting or reading the Mifare tag. processFail receives a
                    // logout callback and a callback that shows the error message as a common
                    // popup.
                    processFail(errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = e,
                        ioDispatcher = ioDispatcher,
                        transportCardType = getState().card.type.value,
                        onLogout = { publish(Logout(it)) }
                    ) { _, message -> publishPopup(message.toCommonPopupError()) }
                }
            }
            .onFailure { throwable ->
                if (throwable !is AuthenticationException) {
                    // Authentication failures send no failure events. Other failures of the key
                    // request send both the replenish-fail event and the refill-error event with
                    // the card number.
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value))
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTransportCardRefillError(getState().card.cardNumber, getState().card.type.value))
                }

                when {
                    // Invalid-UID and image-mismatch errors are recorded as analytic errors and
                    // get their own warnings. Every other error goes to processFail.
                    throwable.isInvalidNfcUidException -> {
                        analyticsManager.sendAnalyticError(AnalyticError(throwable))
                        publishPopup(getNfcInvalidUidWarning())
                    }

                    throwable.isMismatchNfcImageException -> {
                        analyticsManager.sendAnalyticError(AnalyticError(throwable))
                        publishPopup(getNfcMismatchDataWarning(getState().card.type))
                    }

                    else -> processFail(errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = throwable,
                        ioDispatcher = ioDispatcher,
                        transportCardType = getState().card.type.value,
                        onLogout = { publish(Logout(it)) }
                    ) { _, message -> publishPopup(message.toCommonPopupError()) }
                }
            }
    }

    private suspend fun decodeSector(tag: Tag, keys: NfcKey, sectorIndex: Int, id: String) {
        // The tag has already passed the Mifare validator in processTag. The read result is logged
        // before it is branched on.
        val result = MifareDataReader.readSector(MifareClassic.get(tag), keys, sectorIndex)
        Timber.d("Nfc decoded result $result")
        when (result) {
            is MifareDataReader.Result.Success -> {
                val decodedData = result.decodedData.value
                // The sector index and decoded data are sent as a one-element request list for the
                // card id in state.
                val request = PaymentNfcRequest(sectorIndex, decodedData)

                runCatching {
                    service.checkForRefillByNfc(getState().card.id, request = listOf(request))
                }.onSuccess { response ->
                    val nfcRefillStatus = response.toDomain(
                        transportCardType = getState().card.type,
                        uid = id,
                        mifare = decodedData,
                        key = keys.keyA,
                        sectorIndex = sectorIndex
                    )
                    // The same UID, decoded data, key A and sector index feed both the domain
                    // status and the NfcReadData passed on to the next screen.
                    handleSuccess(nfcRefillStatus, NfcReadData(id, decodedData, keys.keyA, sectorIndex))
                }.onFailure { throwable ->
                    if (throwable !is AuthenticationException) {
                        // Unlike a failed key request, a failed refill check sends only the
                        // replenish-fail event; authentication failures again send none.
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value))
                    }

                    when {
                        // Error triage matches the key-request failure path: specific popups for
                        // invalid UID and image mismatch, and processFail for everything else.
                        throwable.isInvalidNfcUidException -> {
                            analyticsManager.sendAnalyticError(AnalyticError(throwable))
                            publishPopup(getNfcInvalidUidWarning())
                        }

                        throwable.isMismatchNfcImageException -> {
                            analyticsManager.sendAnalyticError(AnalyticError(throwable))
                            publishPopup(getNfcMismatchDataWarning(getState().card.type))
                        }

                        else -> processFail(errorHandler,
                            appStateSource = appStateSource,
                            appEventsHandler = appEventsHandler,
                            throwable = throwable,
                            ioDispatcher = ioDispatcher,
                            transportCardType = getState().card.type.value,
                            onLogout = { publish(Logout(it)) },
                        ) { _, message -> publishPopup(message.toCommonPopupError()) }
                    }
                }
            }

            is MifareDataReader.Result.TagLost -> {
                // A lost tag gets its own warning popup, and the exception is recorded as an
                // analytic error.
                analyticsManager.sendAnalyticError(AnalyticError(result.exception))
                publishPopup(getNfcTagLostWarning())
            }

            is MifareDataReader.Result.ConnectionLost -> {
                // A lost connection is recorded the same way but shows the common warning, as does
                // any other read result.
                analyticsManager.sendAnalyticError(AnalyticError(result.exception))
                publishPopup(getNfcCommonWarning())
            }
            else -> publishPopup(getNfcCommonWarning())
        }
    }

    /**
     * Chooses the next screen from the refill check. Navigation is published as null in both
     * branches.
     */
    private suspend fun handleSuccess(
        nfcRefillStatus: NfcRefillStatus,
        nfcReadData: NfcReadData,
    ) {
        // Example: reservedInvoice null and unwritedInvoice set opens the refill-status screen
        // with the read data. Both null sends the read analytic event and opens replenish with the
        // available and current tariffs.
        if (nfcRefillStatus.reservedInvoice != null || nfcRefillStatus.unwritedInvoice != null)
            publish(
                OpenEcartaRefillStatus(
                    card = getState().card,
                    balance = null,
                    refillStatus = nfcRefillStatus,
                    nfcReadData = nfcReadData
                )
            )
        else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnEcartaReplenishByNfcRead1)
            publish(
                OpenEcartaReplenish(
                    card = getState().card,
                    balance = null,
                    availableTariffs = nfcRefillStatus.availableTariffs,
                    currentTariffs = nfcRefillStatus.currentTariffs
                )
            )
        }
    }

    /**
     * Every warning goes through here. Setting warningDialogVisible makes listenNfcHandler ignore
     * tags until OnWarningClosed clears it.
     */
    suspend fun publishPopup(model: LceStatePopupScreenModel) {
        publish(ShowPopup(model))
        dispatch(UpdateWarningDialogVisible(true))
    }
}
