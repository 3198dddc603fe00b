/*
 * Turns store intents into labels and analytics events and never emits a Result, so state is only
 * read through getState. executeIntent routes each intent either straight to a label or to a
 * private helper. The action button's helper decides between the NFC writer, help, or the
 * replenish screen from the invoices held in state. Delete confirmation publishes its label later,
 * from inside a dialog callback.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.cards.data.AnalyticsEvents
import ru.renremex.gorodpay.cards.domain.transportcards.NfcTariff
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.presentation.createCardActionsDialog
import ru.renremex.gorodpay.cards.presentation.createConfirmDeleteCardDialog
import ru.renremex.gorodpay.cards.presentation.createShowCardRenameDialog
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager

class EcartaRefillStatusExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<EcartaRefillStatusStore.Intent, Unit,
        EcartaRefillStatusStore.State, EcartaRefillStatusStore.Result,
        EcartaRefillStatusStore.Label>(dispatchersProvider) {
    override suspend fun executeIntent(
        intent: EcartaRefillStatusStore.Intent,
        getState: () -> EcartaRefillStatusStore.State
    ) {
        // Every intent branch either publishes at once or delegates; a cancelled rename reuses
        // processRenameCard with a null name.
        when (intent) {
            is EcartaRefillStatusStore.Intent.OnBackPressed -> publish(EcartaRefillStatusStore.Label.Back)
            is EcartaRefillStatusStore.Intent.OnActionButtonClicked -> processOnActionButtonClicked()
            is EcartaRefillStatusStore.Intent.OnToolbarActionClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCardSettingsIconClicked1)
                publish(EcartaRefillStatusStore.Label.ShowCardActionsDialog(createCardActionsDialog()))
            }
            is EcartaRefillStatusStore.Intent.OnToolbarActionResult -> processCardActionResult(intent.key)
            is EcartaRefillStatusStore.Intent.OnRenameCardResult -> processRenameCard(intent.cardName)
            is EcartaRefillStatusStore.Intent.OnRenameCardCanceledResult -> processRenameCard(null)
            is EcartaRefillStatusStore.Intent.OnToolbarCardInfoClicked -> publish(EcartaRefillStatusStore.Label.OpenCardInfoScreen)
        }
    }

    /**
     * A non-null name logs the rename and publishes RenameCard with the card currently in state;
     * null only logs the cancellation and publishes nothing.
     */
    private suspend fun processRenameCard(cardName: String?) {
        if (cardName != null) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCardRenamed)
            publish(EcartaRefillStatusStore.Label.RenameCard(getState().card, cardName))
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.renameCardCanceled)
        }
    }

    /**
     * Keys are compared with the file-level constants; any other key is ignored without an
     * analytics event.
     */
    private suspend fun processCardActionResult(key: String) {
        when (key) {
            CARD_ACTIONS_RENAME_KEY -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRenameCardClicked)
                val textBottomSheetModel =
                    createShowCardRenameDialog(getState().card.name)

                publish(
                    EcartaRefillStatusStore.Label.ShowCardRenameBottomSheet(
                        textBottomSheetModel
                    )
                )
            }
            CARD_ACTIONS_DELETE_KEY -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDeleteCardClicked)
                val message = getDeleteCardConfirmDialog()
                publish(EcartaRefillStatusStore.Label.ShowDialog(message))
            }
        }
    }

    /**
     * The callback runs only when the user answers the dialog. OK logs confirmation and publishes
     * DeleteCard inside a getJob block, reading the card from state at that moment. Any other
     * result only logs the decline.
     */
    private suspend fun getDeleteCardConfirmDialog(): DialogMessage =
        createConfirmDeleteCardDialog { result ->
            if (result == MessageResult.OK) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onConfirmDeleteCard)
                getJob {
                    publish(
                        EcartaRefillStatusStore.Label.DeleteCard(getState().card)
                    )
                }
            } else {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDeclineDeleteCard)
            }

        }


    /**
     * Unwritten invoices take priority: a writable one opens the NFC writer, and a non-writable
     * one opens help. A reserved invoice is used only when there is no unwritten invoice. With
     * neither invoice, the replenish screen opens with the card, balance and tariffs from state.
     */
    private suspend fun processOnActionButtonClicked() {
        val state = getState()
        val unwritedInvoice = state.unwritedInvoice
        val reservedInvoice = state.reservedInvoice

        when {
            unwritedInvoice != null && unwritedInvoice.isWritable -> {
                openEcartaNfcWriter(unwritedInvoice.invoiceId, unwritedInvoice.sum)
            }
            unwritedInvoice != null && !unwritedInvoice.isWritable -> {
                publish(EcartaRefillStatusStore.Label.OpenHelp)
            }
            reservedInvoice != null -> {
                openEcartaNfcWriter(reservedInvoice.invoiceId, reservedInvoice.sum)
            }
            else -> {
                publish(
                    EcartaRefillStatusStore.Label.OpenEcartaReplenishScreen(
                        state.card,
                        state.balance,
                        state.availableTariffs,
                        state.currentTariffs
                    )
                )
            }
        }
    }

    /**
     * The tariff is filled from the card type and the NFC read data in state (uid, mifare, key,
     * sectorIndex). Its remaining slots get the fixed values 0, Int.MAX_VALUE, 0 and nulls rather
     * than values from a chosen tariff.
     */
    private suspend fun openEcartaNfcWriter(invoiceId: String, sum: Amount){
        val state = getState()
        val ecartaNfcReadData = state.nfcReadData
        val tariff = NfcTariff(
            state.card.type,
            0,
            Int.MAX_VALUE,
            0,
            null,
            null,
            null,
            null,
            null,
            ecartaNfcReadData.uid,
            ecartaNfcReadData.mifare,
            ecartaNfcReadData.key,
            ecartaNfcReadData.sectorIndex,
            null
        )
        // The sum's value goes through toInt and is then multiplied by 100, so a value of 150
        // becomes 15000.
        val replenishResultModel = ReplenishResultModel(
            tariff = tariff,
            enteredSum = (sum.value.toInt()) * 100,
            transportCard = state.card
        )
        // The invoice id given to this method is passed on as the transaction id.
        publish(
            EcartaRefillStatusStore.Label.OpenEcartaNfcWriter(
                invoiceId = invoiceId,
                resultModel = replenishResultModel
            )
        )
    }
}

/**
 * Action keys matched against OnToolbarActionResult in processCardActionResult.
 */
private const val CARD_ACTIONS_RENAME_KEY = "card_actions_rename_key"
private const val CARD_ACTIONS_DELETE_KEY = "card_actions_delete_key"
