/*
 * Runs the NFC write step of a transport card replenishment as the executor of an MVI store,
 * turning intents and actions into store results and one-off labels. The Init action starts tag
 * listening, and each accepted tag is handled in its own job. That job validates the tag, fetches
 * sector keys from the service and reads one or all sectors. When needed, it lets the server
 * choose the sector, then gets new sector data, writes it to the card, commits the payment and
 * dismisses the screen. The store state carries sectorNumber, invoiceId, actionState and
 * warningDialogVisible between these steps. Every failure shows a popup that sets
 * warningDialogVisible, and further tags are ignored until a close intent clears it.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.PaymentInfo
import ru.renremex.gorodpay.cards.data.transportcards.dto.PaymentNfcRequest
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isSamaraTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.nfc.MifareDataReader
import ru.renremex.gorodpay.core.domain.nfc.MifareDataWriter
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
import ru.renremex.gorodpay.coreui.utils.errorutils.isWrongNfcImageException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcCommonWarning
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcInvalidUidWarning
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcMismatchDataWarning
import ru.renremex.gorodpay.transportcardreplenish.domain.getNfcTagLostWarning

/**
 * Keeps only one mutable field of its own, the current tag job; everything else that must survive
 * between tags lives in the store state, read through getState and changed through dispatch.
 */
class NfcWriterExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val nfcTagHandler: NfcTagHandler,
    private val errorHandler: ErrorHandler,
    private val service: TransportCardsService,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<NfcWriterStore.Intent, NfcWriterStore.Action, NfcWriterStore.State, NfcWriterStore.Result, NfcWriterStore.Label>(
    dispatchersProvider
) {
    /**
     * The coroutine processing the most recently accepted tag; listenNfcHandler cancels the
     * previous one before storing a new one.
     */
    private var nfcTagJob: Job? = null
    /**
     * One validator instance is reused for every tag; only its SUCCESS result lets a tag go on to
     * the key request.
     */
    private val tagValidator = MifareValidator()

    override suspend fun executeAction(
        action: NfcWriterStore.Action,
        getState: () -> NfcWriterStore.State
    ) {
        // Init sends the screen-opened event only for card types where isTroikaTransportCard is
        // false, then starts listening.
        when (action) {
            is NfcWriterStore.Action.Init -> {
                val transportCardType = getState().card.type
                if (transportCardType.isTroikaTransportCard().not()) {
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnTransportCardNfcScreenOpened1(transportCardType.value)
                    )
                }
                // Suspends inside the loop over nfcTagHandler.result, so the Init branch does not
                // finish while that loop keeps receiving.
                startListenNfcHandler()
            }
        }
    }

    override suspend fun executeIntent(
        intent: NfcWriterStore.Intent,
        getState: () -> NfcWriterStore.State
    ) {
        // For OnBackPressed, the Back label carries resultModel only when isRefilled is true; with
        // isRefilled false it carries null even if resultModel is set.
        when (intent) {
            is NfcWriterStore.Intent.OnBackPressed -> publish(
                NfcWriterStore.Label.Back(
                    getState().resultModel.takeIf { getState().isRefilled }
                )
            )
            is NfcWriterStore.Intent.OnResumed -> nfcTagHandler.onResume()
            is NfcWriterStore.Intent.OnPaused -> nfcTagHandler.onPause()
            is NfcWriterStore.Intent.OnDeferredPaymentButtonClicked -> {
                // Unlike OnBackPressed, this path returns resultModel without checking isRefilled.
                processDeferredPaymentButtonClicked()
            }
            is NfcWriterStore.Intent.OnNfcMismatchDataWarningClosed -> {
                // Clearing the flag is what lets listenNfcHandler accept the next tag, since it
                // drops tags while a warning is visible.
                dispatch(NfcWriterStore.Result.UpdateWarningDialogVisible(false))
                // A true result also opens the help screen; false only closes the warning.
                if (intent.result) {
                    publish(NfcWriterStore.Label.OpenHelpScreen)
                }
            }
            is NfcWriterStore.Intent.OnNfcWarningClosed -> {
                // Same unlock as above with no navigation.
                dispatch(NfcWriterStore.Result.UpdateWarningDialogVisible(false))
            }
        }
    }

    /**
     * Only the NFC-disabled and NFC-unsupported start results show an info dialog; any other
     * result shows nothing.
     */
    private suspend fun startListenNfcHandler() {
        when (nfcTagHandler.startListen()) {
            NfcTagHandler.StartingResult.NFC_NOT_ENABLED -> {
                publish(
                    NfcWriterStore.Label.ShowDialog(
                        DialogMessage.Info(
                            ResourceString.Res(R.string.enable_nfc_dialog_title)
                        )
                    )
                )
            }
            NfcTagHandler.StartingResult.NFC_NOT_SUPPORTED -> {
                publish(
                    NfcWriterStore.Label.ShowDialog(
                        DialogMessage.Info(
                            ResourceString.Res(R.string.nfc_not_supported_dialog_title)
                        )
                    )
                )
            }
            else -> {}
        }
        // Listening begins whatever the start result was, including after one of the dialogs
        // above.
        listenNfcHandler()
    }

    /**
     * Consumes nfcTagHandler.result for as long as it yields items; every result other than
     * NfcTagReceived is dropped.
     */
    private suspend fun listenNfcHandler() {
        for (fetchResult in nfcTagHandler.result) {
            when (fetchResult) {
                is NfcTagResult.NfcTagReceived -> {
                    // A tag is taken only when no warning popup is showing and no tag is already
                    // in progress; otherwise it is discarded, not queued.
                    if (getState().warningDialogVisible.not() && getState().actionState != ActionState.IN_PROGRESS) {
                        // Marking IN_PROGRESS before launching the job makes tags that arrive
                        // during processing fail the check above.
                        dispatch(NfcWriterStore.Result.UpdateActionState(ActionState.IN_PROGRESS))
                        // Cancels any previous tag job so at most one tag is processed by this
                        // executor at a time.
                        nfcTagJob?.cancel()
                        // Runs the tag in a separate job so this loop can keep receiving results
                        // while the network and card I/O run; the job sets the state back to
                        // AVAILABLE when the tag is done, so a next tag is taken after a warning.
                        nfcTagJob = getJob(listenNfcHandlerAction(fetchResult))
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Validation gates everything else: SUCCESS passes the tag and its UID, as a hex string of
     * tag.id, on to the key request.
     */
    internal suspend fun processTag(tag: Tag) {
        tagValidator.validate(tag).let { result ->
            when (result) {
                ValidationResult.SUCCESS -> getMifareKey(
                    tag, HexString.fromByteArray(tag.id).value
                )
                else -> {
                    // A tag that fails validation produces the writer-error event and the common
                    // warning popup; nothing is sent to the service.
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnTransportCardNfcWriterError1(
                            getState().card.type.value
                        )
                    )
                    publishPopup(getNfcCommonWarning())
                }
            }
        }
    }

    private suspend fun getMifareKey(tag: Tag, uid: String) {
        runCatching {
            service.getMifareKey(
                tagId = uid.uppercase(),
                cardId = getState().card.id
            ).toDomain()
        }.onSuccess { keyResponse ->
            processMifareKeys(tag, keyResponse)
            // A non-local return from the inline onSuccess lambda that ends getMifareKey right
            // after the key path has run.
            return
        }.onFailure { error ->
            if (error !is AuthenticationException) {
                // An AuthenticationException skips both analytics events but still falls through
                // to the checks below, normally reaching processFail.
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value)
                )
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
            }
            // The checks run in order: an invalid-UID error first, then a mismatched-image error;
            // anything else goes to ErrorHandler.processFail.
            if (error.isInvalidNfcUidException) {
                analyticsManager.sendAnalyticError(AnalyticError(error))
                publishPopup(getNfcInvalidUidWarning())
            } else if (error.isMismatchNfcImageException) {
                analyticsManager.sendAnalyticError(AnalyticError(error))
                publishPopup(getNfcMismatchDataWarning(getState().card.type))
            } else {
                // The two callbacks route processFail output either to a Logout label or to
                // publishPopup; the popup callback's throwable is ignored.
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    error,
                    ioDispatcher,
                    getState().card.type.value,
                    processMifareKeysLogoutAction(),
                    processMifareKeysErrorHandler()
                )
            }
        }
    }

    /**
     * Picks one of three paths, based on whether a sector number is already stored in state, how
     * many sectors the server returned and the card type.
     */
    private suspend fun processMifareKeys(tag: Tag, sectors: List<NfcSector>) {
        val sectorNumber = getState().sectorNumber
        // Looks up the stored sector number among the returned sectors; with no stored number,
        // sector stays null and is not used.
        val sector = if (sectorNumber == null) {
            null
        } else {
            sectors.firstOrNull { it.number == sectorNumber }
        }
        // Cards passing either type check always take the read-all path when no sector number is
        // stored, even if only one sector came back.
        val isTroikaOrSamaraCard =
            getState().card.type.isTroikaTransportCard() || getState().card.type.isSamaraTransportCard()
        // Stored sector number path: for example sectorNumber 5 with returned sectors 4 and 5
        // reads and updates sector 5, while returned sectors 4 and 6 send an IllegalStateException
        // to processFail.
        if (getState().sectorNumber != null) {
            if (sector == null) {
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    IllegalStateException(
                        "Sector with number = ${getState().sectorNumber} did not find in sectors from GetMifareKey"
                    ),
                    ioDispatcher,
                    getState().card.type.value,
                    processMifareKeysLogoutAction(),
                    processMifareKeysErrorHandler()
                )
                return
            }
            // A null read result means readSector has already published a popup, so stopping here
            // avoids a second message.
            val readResultPaymentRequest = readSector(tag, sector) ?: return
            getUpdateMifareDataForSector(tag, sector.keys, readResultPaymentRequest)
        } else if (sectors.size == 1 && isTroikaOrSamaraCard.not()) {
            val sectorFromKey = sectors.first()
            val readResultPaymentRequest = readSector(tag, sectorFromKey) ?: return
            getUpdateMifareDataForSector(
                tag, sectorFromKey.keys, readResultPaymentRequest
            )
        } else {
            // Read-all path: every returned sector is read, then the server chooses which one to
            // write.
            val readResult = readSectors(tag, sectors) ?: return
            getSectorNumberForWrite(tag, sectors, readResult)
        }
    }

    /**
     * Reads one sector with its keys; the start index is 3 for cards passing isTroikaTransportCard
     * and 4 otherwise. Success becomes a PaymentNfcRequest for that sector number. TagLost shows
     * the tag-lost popup and ConnectionLost the common one, both after logging the exception. Any
     * other result shows the common popup without logging an exception. A null return always means
     * a popup is already shown.
     */
    private suspend fun readSector(
        mifareTag: Tag, sector: NfcSector
    ): PaymentNfcRequest? {
        val mifare = MifareClassic.get(mifareTag)
        val starIndex = if (getState().card.type.isTroikaTransportCard()) 3 else 4
        return when (
            val result = MifareDataReader.readSector(
                tag = mifare!!,
                keys = sector.keys,
                sectorNumber = sector.number,
                readBlockCount = starIndex
            )
        ) {
            is MifareDataReader.Result.Success -> {
                PaymentNfcRequest(sector.number, result.decodedData.value)
            }
            is MifareDataReader.Result.TagLost -> {
                analyticsManager.sendAnalyticError(AnalyticError(result.exception))
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
                publishPopup(getNfcTagLostWarning())
                null
            }
            is MifareDataReader.Result.ConnectionLost -> {
                analyticsManager.sendAnalyticError(AnalyticError(result.exception))
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
                publishPopup(getNfcCommonWarning())
                null
            }
            else -> {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
                publishPopup(getNfcCommonWarning())
                null
            }
        }
    }

    /**
     * Reads the sectors in list order and stops at the first read that is not a success; the
     * non-local return from forEach then returns null. For example, with sectors 1, 2 and 3, a
     * TagLost on sector 2 discards sector 1's data, shows the tag-lost popup and leaves sector 3
     * unread.
     */
    private suspend fun readSectors(
        mifareTag: Tag, sectors: List<NfcSector>
    ): List<PaymentNfcRequest>? {
        val mifare = MifareClassic.get(mifareTag)
        val starIndex = if (getState().card.type.isTroikaTransportCard()) 3 else 4
        val result = mutableListOf<PaymentNfcRequest>()
        sectors.forEach {
            when (
                val readResult = MifareDataReader.readSector(
                    tag = mifare!!,
                    keys = it.keys,
                    sectorNumber = it.number,
                    readBlockCount = starIndex
                )
            ) {
                is MifareDataReader.Result.Success -> {
                    result.add(PaymentNfcRequest(it.number, readResult.decodedData.value))
                }
                is MifareDataReader.Result.TagLost -> {
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnTransportCardNfcWriterError1(
                            getState().card.type.value
                        )
                    )
                    publishPopup(getNfcTagLostWarning())
                    return null
                }
                else -> {
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnTransportCardNfcWriterError1(
                            getState().card.type.value
                        )
                    )
                    publishPopup(getNfcCommonWarning())
                    return null
                }
            }
        }
        // On success the list has one entry per sector, in the same order as the input.
        return result
    }

    /**
     * Sends every sector read to moveDelayPaymentToDirect; the response names the invoice and the
     * sector to write. The returned Result is the service outcome, not the outcome of the write
     * that follows.
     */
    private suspend fun getSectorNumberForWrite(
        tag: Tag,
        sectors: List<NfcSector>,
        request: List<PaymentNfcRequest>
    ): Result<PaymentInfo> {
        return runCatching {
            service.moveDelayPaymentToDirect(
                cardId = getState().card.id,
                request = request
            )
        }.onSuccess {
            // getUpdateMifareDataForSector reads invoiceId from state, so this dispatch must come
            // before that call.
            dispatch(NfcWriterStore.Result.UpdateInvoiceId(it.invoiceId))
            // With sectorNumber stored, a later tag on this screen takes the stored-sector path in
            // processMifareKeys instead of reading all sectors again.
            dispatch(NfcWriterStore.Result.UpdateSectorNumber(it.sectorNumber))
            // runCatching has already completed here, so exceptions from these lookups or from the
            // update call are caught by this try and go to processFail.
            try {
                // For example, a response naming sector 6 with sectors 5 and 6 read uses sector
                // 6's keys and read data; a response naming sector 7 throws and goes to
                // processFail.
                val sector = sectors.firstOrNull { sectorItem ->
                    sectorItem.number == it.sectorNumber
                } ?: throw IllegalStateException("Sector did not find")
                val readSectorRequest = request.firstOrNull { sectorReadRequest ->
                    sectorReadRequest.number == it.sectorNumber
                } ?: throw IllegalStateException("Sector's read data did not find")
                getUpdateMifareDataForSector(tag, sector.keys, readSectorRequest)
            } catch (ex: Exception) {
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    ex,
                    ioDispatcher,
                    getState().card.type.value,
                    processMifareKeysLogoutAction(),
                    updateMifareDataForSectorErrorHandler()
                )
            }
        }.onFailure { error ->
            if (error !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value)
                )
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
            }
            // Only a mismatched-image error gets its own popup on this call; an invalid-UID error
            // goes to processFail here.
            if (error.isMismatchNfcImageException) {
                analyticsManager.sendAnalyticError(AnalyticError(error))
                publishPopup(getNfcMismatchDataWarning(getState().card.type))
            } else {
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    error,
                    ioDispatcher,
                    getState().card.type.value,
                    processMifareKeysLogoutAction(),
                    updateMifareDataForSectorErrorHandler()
                )
            }
        }
    }

    /**
     * Asks the server for new sector data using the invoiceId from state, the uppercased tag UID
     * and the sector's read data. When the response has no mifareData, nothing is written and this
     * method shows no message.
     */
    private suspend fun getUpdateMifareDataForSector(
        tag: Tag,
        keys: NfcKey,
        paymentRequest: PaymentNfcRequest
    ) {
        runCatching {
            service.getPaymentNfc(
                invoiceId = getState().invoiceId,
                uid = HexString.fromByteArray(tag.id).value.uppercase(),
                request = paymentRequest
            )
        }.onSuccess {
            it.mifareData?.let { mifareData ->
                val mifare = MifareClassic.get(tag)
                // The keys come from the sector that was read, while the sector index to write
                // comes from the server's mifareData.number.
                writeSector(
                    mifareTag = mifare,
                    keys = keys,
                    updatedMifareString = mifareData.data,
                    sectorIndex = mifareData.number,
                )
            }
        }.onFailure { error ->
            if (error !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value)
                )
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
            }
            // Three errors get their own popups here: invalid UID, wrong image, which shows the
            // common warning, and mismatched image.
            if (error.isInvalidNfcUidException) {
                analyticsManager.sendAnalyticError(AnalyticError(error))
                publishPopup(getNfcInvalidUidWarning())
            } else if (error.isWrongNfcImageException) {
                analyticsManager.sendAnalyticError(AnalyticError(error))
                publishPopup(getNfcCommonWarning())
            } else if (error.isMismatchNfcImageException) {
                analyticsManager.sendAnalyticError(AnalyticError(error))
                publishPopup(getNfcMismatchDataWarning(getState().card.type))
            } else {
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    error,
                    ioDispatcher,
                    getState().card.type.value,
                    processMifareKeysLogoutAction(),
                    updateMifareDataForSectorErrorHandler()
                )
            }
        }
    }

    /**
     * Writes the new data using the same 3-or-4 block index rule as reading, then commits only on
     * Success. TagLost and ConnectionLost log the exception and show the tag-lost or common popup;
     * other results show the common popup.
     */
    private suspend fun writeSector(
        mifareTag: MifareClassic,
        keys: NfcKey,
        updatedMifareString: HexString,
        sectorIndex: Int
    ) {
        val isTroikaCard = getState().card.type.isTroikaTransportCard()
        when (
            val writeResult = withContext(Dispatchers.IO) {
                MifareDataWriter.writeSector(
                    tag = mifareTag,
                    keys = keys,
                    sectorNumber = sectorIndex,
                    blocksCount = if (isTroikaCard) 3 else 4,
                    stringData = updatedMifareString,
                    isWriteToValueBlock = false
                )
            }
        ) {
            is MifareDataWriter.Result.Success -> {
                // Commit follows only a successful physical write, so a failed write never reaches
                // commitPayment.
                processCommitPayment()
            }
            is MifareDataWriter.Result.TagLost -> {
                analyticsManager.sendAnalyticError(AnalyticError(writeResult.exception))
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
                publishPopup(getNfcTagLostWarning())
            }
            is MifareDataWriter.Result.ConnectionLost -> {
                analyticsManager.sendAnalyticError(AnalyticError(writeResult.exception))
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
                publishPopup(getNfcCommonWarning())
            }
            else -> {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardNfcWriterError1(
                        getState().card.type.value
                    )
                )
                publishPopup(getNfcCommonWarning())
            }
        }
    }

    /**
     * Takes one state snapshot, so invoiceId, card type and resultModel stay the same across the
     * commit and the Dismiss label.
     */
    private suspend fun processCommitPayment() {
        val store = getState()
        kotlin.runCatching {
            // Stored before the call and cleared only on success, so after a failed commit
            // AppStateSource still holds this invoice id.
            appStateSource.uncommitedInvoiceId = store.invoiceId
            service.commitPayment(store.invoiceId)
        }.onSuccess {
            if (store.card.type.isTroikaTransportCard()) {
                // The NFC-replenished event is sent only for cards passing isTroikaTransportCard.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTroikaReplenishedByNfc1)
            }
            appStateSource.uncommitedInvoiceId = null
            publish(
                NfcWriterStore.Label.Dismiss(
                    resultModel = store.resultModel,
                    cardType = store.card.type
                )
            )
        }.onFailure { error ->
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnTransportCardNfcWriterError1(
                    getState().card.type.value
                )
            )
            analyticsManager.sendAnalyticError(AnalyticError(error))
            // A failed commit still dismisses with the same payload as success; the only
            // difference is the two analytics calls above.
            publish(
                NfcWriterStore.Label.Dismiss(
                    resultModel = store.resultModel,
                    cardType = store.card.type
                )
            )
        }
    }

    /**
     * Every failure popup sets warningDialogVisible, which blocks new tags in listenNfcHandler
     * until one of the close intents clears it.
     */
    internal suspend fun publishPopup(model: LceStatePopupScreenModel) {
        publish(NfcWriterStore.Label.ShowPopup(model))
        dispatch(NfcWriterStore.Result.UpdateWarningDialogVisible(true))
    }

    private suspend fun processDeferredPaymentButtonClicked() {
        // A null resultModel or transportCard makes the comparison false, so no event is sent in
        // that case.
        if (getState().resultModel?.transportCard?.let { it.type.isTroikaTransportCard() } == true) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTroikaReplenishedByNfcLater1)
        }
        publish(NfcWriterStore.Label.Back(getState().resultModel))
    }
}
