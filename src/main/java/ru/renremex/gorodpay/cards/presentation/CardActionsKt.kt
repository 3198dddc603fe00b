/*
 * Builds the models shown when the user acts on a card: an action bottom sheet or an action screen
 * offering rename and delete, a text-input sheet for the new name, and a confirmation dialog for
 * deletion. Results come back tagged with the keys and request codes defined here, so the code
 * that handles them must use the same constants. Both action lists share the same rename and
 * delete keys and request key, so one result handler can serve either presentation.
 */
@file:JvmName("CardActionsKt")

package ru.renremex.gorodpay.cards.presentation

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.getCardNameInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

const val CARD_ACTIONS_DELETE_KEY = "card_actions_delete_key"
const val CARD_ACTIONS_RENAME_KEY = "card_actions_rename_key"
/**
 * RENAME_CARD_REQUEST_CODE is one below this value (Int.MAX_VALUE - 1), so the two request codes
 * always differ.
 */
const val CARD_ACTIONS_REQUEST_CODE = Int.MAX_VALUE
const val CARD_ACTIONS_REQUEST_KEY = "card_actions_request_key"
const val RENAME_CARD_NEW_TEXT_REQUEST_KEY = "rename_transport_card_new_text_key"
const val RENAME_CARD_REQUEST_CODE = Int.MAX_VALUE - 1

/** Создать модель диалога, который показывается пользователю, когда он пытается что-то сделать с картой */
fun createCardActionsDialog(): ActionBottomSheetModel {
    // Actions appear in list order, rename first, and the sheet shows a close button.
    return ActionBottomSheetModel(
        actions = listOf(
            CardActions.RENAME.toActionModel(CARD_ACTIONS_RENAME_KEY),
            CardActions.DELETE.toActionModel(CARD_ACTIONS_DELETE_KEY),
        ),
        requestCode = CARD_ACTIONS_REQUEST_CODE,
        dataKey = CARD_ACTIONS_REQUEST_KEY,
        title = ResourceString.Res(R.string.card_action_title),
        closeButtonVisible = true,
    )
}

/**
 * Copies the enum's title and icon into the model. The key passed in, not the enum constant,
 * identifies the user's choice in the result.
 */
fun CardActions.toActionModel(key: String) = ActionModel(
    key = key,
    titleTextRes = titleRes,
    iconRes = iconRes,
)

/**
 * cardName becomes the description under the title. No request code is set here, unlike the
 * bottom-sheet variant.
 */
fun createCardActionsScreen(cardName: String): CardsActionsScreenModel {
    return CardsActionsScreenModel(
        title = ResourceString.Res(resId = R.string.card_action_title_variant),
        cardName = cardName,
        actions = listOf(
            NewCardActions.RENAME.toActionModel(CARD_ACTIONS_RENAME_KEY),
            NewCardActions.DELETE.toActionModel(CARD_ACTIONS_DELETE_KEY),
        ),
        requestKey = CARD_ACTIONS_REQUEST_KEY,
    )
}

/**
 * Unlike the CardActions mapping, the enum's single colour resource tints both the icon and the
 * label.
 */
fun NewCardActions.toActionModel(key: String) = ActionModel(
    key = key,
    titleTextRes = titleRes,
    iconRes = iconRes,
    iconTintColorRes = colorRes,
    titleColorRes = colorRes,
)


/** Создать модель диалога для ввода нового названия карты */
fun createShowCardRenameDialog(currentCardName: String): TextInputBottomSheetModel {
    // Pre-fills the input with currentCardName. The entered text comes back under
    // RENAME_CARD_NEW_TEXT_REQUEST_KEY.
    return getCardNameInputBottomSheetModel(
        requestCode = RENAME_CARD_REQUEST_CODE,
        dataKey = RENAME_CARD_NEW_TEXT_REQUEST_KEY,
        title = ResourceString.Res(R.string.card_rename_confirm_title),
        initialText = currentCardName
    )
}

/** Создать модель диалога, который спрашивает у пользователя уверенность в удалении карты */
fun createConfirmDeleteCardDialog(onResult: (MessageResult) -> Unit): DialogMessage {
    // onResult receives the user's MessageResult. Any deletion is up to that callback, since this
    // function only builds the dialog.
    return DialogMessage.Confirm(
        message = ResourceString.Res(R.string.card_delete_confirm_text),
        onResult = onResult,
    )
}
