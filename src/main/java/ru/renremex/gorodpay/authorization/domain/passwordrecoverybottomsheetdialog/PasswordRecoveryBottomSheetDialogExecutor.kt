/*
 * Turns the dialog's user intents straight into one-shot labels without reading or changing state,
 * which stays an opaque Any. A back press becomes Back, and a chosen recovery type is forwarded
 * unchanged inside SendRecoveryType for whoever collects the store's labels.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

internal class PasswordRecoveryBottomSheetDialogExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider
): SuspendDelegationExecutor<
        PasswordRecoveryBottomSheetDialogStore.Intent, Any,
        Any, Any,
        PasswordRecoveryBottomSheetDialogStore.Label
        >(dispatchersProvider) {

    // getState is never read here because the dialog keeps no state.
    override suspend fun executeIntent(
        intent: PasswordRecoveryBottomSheetDialogStore.Intent,
        getState: () -> Any
    ) {
        when (intent) {
            is PasswordRecoveryBottomSheetDialogStore.Intent.OnBackPressed -> {
                publish(PasswordRecoveryBottomSheetDialogStore.Label.Back)
            }
            is PasswordRecoveryBottomSheetDialogStore.Intent.RecoveryTypeSelected -> {
                publish(PasswordRecoveryBottomSheetDialogStore.Label.SendRecoveryType(intent.type))
            }
        }
    }

}
