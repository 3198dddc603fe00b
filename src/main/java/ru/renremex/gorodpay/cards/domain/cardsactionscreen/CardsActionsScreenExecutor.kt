/*
 * Turns intents on the card actions screen into labels for the UI, sending an analytics event at
 * each user choice. A back press publishes Back. A clicked action key opens either a rename bottom
 * sheet or a delete confirmation dialog. The rename sheet's answer comes back later as a separate
 * OnRenameCardResult intent, while the delete dialog answers through its onResult callback. Both
 * confirmed paths end in ReturnActionKey, which carries the request key from the initial model and
 * a CardActionResultModel, so the caller can tell which action ran.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.cards.data.AnalyticsEvents
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.Action
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.Intent
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.Label
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.Message
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.State
import ru.renremex.gorodpay.cards.presentation.createConfirmDeleteCardDialog
import ru.renremex.gorodpay.cards.presentation.createShowCardRenameDialog
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager

/**
 * Clicked keys are compared with these constants, and the same constants become the key of the
 * returned result.
 */
private const val ACTIONS_RENAME_KEY = "card_actions_rename_key"
private const val ACTIONS_DELETE_KEY = "card_actions_delete_key"

/**
 * исполнитель
 */
class CardsActionsScreenExecutor @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val initialModel: CardsActionsScreenModel,
    dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<Intent, Action, State, Message, Label>(
    dispatchersProvider = dispatchersProvider,
) {
    /**
     * Every branch produces output only as published labels. No branch reads state or dispatches
     * messages.
     */
    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State
    ) {
        when (intent) {
            is Intent.OnBackPressed -> {
                publish(Label.Back)
            }
            is Intent.ActionClicked -> {
                processActionClicked(intent.key)
            }
            is Intent.OnRenameCardResult -> {
                processOnRenameCardResult(intent.cardName)
            }
        }
    }

    /**
     * Any key other than the two constants falls into the empty else branch and yields neither
     * analytics nor a label.
     */
    private suspend fun processActionClicked(key: String) {
        when (key) {
            ACTIONS_RENAME_KEY -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRenameCardClicked)
                val uiModel = Label.ShowCardRenameBottomSheet(getRenameCardDialog())
                publish(uiModel)
            }
            ACTIONS_DELETE_KEY -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDeleteCardClicked)
                val uiModel = Label.ShowDialog(getDeleteCardConfirmDialog())
                publish(uiModel)
            }
            else -> {}
        }
    }

    /**
     * The sheet is built from the card name held in the initial model, not from any name entered
     * later.
     */
    private fun getRenameCardDialog(): TextInputBottomSheetModel =
        createShowCardRenameDialog(initialModel.cardName)

    private suspend fun getDeleteCardConfirmDialog(): DialogMessage =
        createConfirmDeleteCardDialog(
            onResult = {
                if (it == MessageResult.OK) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onConfirmDeleteCard)
                    // The result label is published inside getJob, not directly from the dialog
                    // callback. The delete result always carries a null new name. Any answer other
                    // than OK only logs the decline and returns nothing to the caller.
                    getJob {
                        publish(Label.ReturnActionKey(
                            requestKey = initialModel.requestKey,
                            result = CardActionResultModel(ACTIONS_DELETE_KEY, null)
                        ))
                    }
                } else {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDeclineDeleteCard)
                }
            }
        )

    private suspend fun processOnRenameCardResult(newCardName: String?) {
        // Null and empty names both count as a cancel. For example, "" logs renameCardCanceled and
        // publishes nothing, while "My card" is returned under the rename key.
        if (newCardName.isNullOrEmpty()) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.renameCardCanceled)
            return
        }
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCardRenamed)
        publish(Label.ReturnActionKey(
            requestKey = initialModel.requestKey,
            result = CardActionResultModel(ACTIONS_RENAME_KEY, newCardName)
        ))
    }
}
