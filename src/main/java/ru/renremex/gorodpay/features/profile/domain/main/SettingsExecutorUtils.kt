/*
 * Builds the popup and dialog models used by the settings flow. These are a fixed error popup for
 * unwritten NFC payments and Confirm dialogs for deleting the account and logging out. Each
 * Confirm dialog hands the user's MessageResult straight to the caller's onResult.
 * hasUnwrittenNfcPayment is a getter, so every read creates a new model. The delete dialog's body
 * is built from one to three resource strings, chosen by the debt flags.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.R

/**
 * Попап ошибки удаления аккаунта: у пользователя есть незаписанные платежи.
 */
val hasUnwrittenNfcPayment: LceStatePopupScreenModel
    get() = LceStatePopupScreenModel(
        title = ResourceString.Res(R.string.delete_account_has_unwritten_payments_title),
        text = ResourceString.Res(R.string.delete_account_has_unwritten_payments_text),
        image = R.drawable.ic_error_state_gpb,
        isCloseIconVisible = true,
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )

/**
 * Диалог подтверждения удаления аккаунта пользователя.
 * Формируем список текстов: если у пользователя есть непогашенные задолженности - формируем
 * дополнительное сообщение и добавляем к основному.
 */
fun getDeleteAccountDialog(
    isContainsInProgressDebt: Boolean,
    isContainsDebt: Boolean,
    onResult: (MessageResult) -> Unit
): DialogMessage {
    // The order is fixed: the base warning comes first, then the debt note, then the in-progress
    // debt note. For example, with both flags true the list holds three strings in that order.
    val messages = buildList<ResourceString> {
        add(ResourceString.Res(R.string.settings_delete_account_dialog_msg))
        if (isContainsDebt) {
            add(ResourceString.Res(R.string.settings_contains_debt_dialog_msg))
        }
        // This is checked separately from isContainsDebt, so both notes can appear together.
        if (isContainsInProgressDebt) {
            add(ResourceString.Res(R.string.settings_contains_in_progress_debt_dialog_msg))
        }
    }

    // Multiple joins the strings with a blank line between them, so each note becomes its own
    // paragraph. The trailing lambda forwards every result, OK or not, to onResult.
    return DialogMessage.Confirm(
        message = ResourceString.Multiple(messages, separator = "\n\n"),
        title = ResourceString.Res(R.string.settings_delete_account_dialog_title),
        positiveButton = ResourceString.Res(R.string.common_delete_button),
        negativeButton = ResourceString.Res(R.string.common_cancel_button)
    ) { result ->
        onResult(result)
    }
}

/**
 * Диалог подтверждения разлогина
 */
fun getLogoutDialog(onResult: (MessageResult) -> Unit): DialogMessage =
    DialogMessage.Confirm(
        message = ResourceString.Raw(""),
        title = ResourceString.Res(R.string.settings_logout_confirm_text),
        positiveButton = ResourceString.Res(R.string.settings_logout_dialog_positive_text),
        negativeButton = ResourceString.Res(R.string.settings_logout_dialog_negative_text)
    ) { result ->
        onResult(result)
    }
