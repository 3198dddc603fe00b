/*
 * Only MessageResult.OK counts as confirmation; any other dialog result is passed on as false.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult

internal suspend fun SettingsExecutor.processLogoutConfirm(dialogResult: MessageResult) {
    processLogoutConfirmResult(dialogResult == MessageResult.OK)
}
