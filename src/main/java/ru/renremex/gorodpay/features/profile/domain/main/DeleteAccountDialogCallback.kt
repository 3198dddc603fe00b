/*
 * Handles the result of the delete-account confirmation dialog. An OK result first sends the
 * confirm analytics event and then, through executor.getJob, starts the unwritten NFC payment
 * check.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.features.profile.data.AnalyticsEvents

internal class DeleteAccountDialogCallback(
    private val executor: SettingsExecutor
) : (MessageResult) -> Unit {

    override fun invoke(result: MessageResult) {
        // Any result other than OK does nothing.
        if (result == MessageResult.OK) {
            executor.analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnDeleteAccountConfirmClicked1)
            executor.getJob { executor.getUnwrittenNfcPayment() }
        }
    }
}
