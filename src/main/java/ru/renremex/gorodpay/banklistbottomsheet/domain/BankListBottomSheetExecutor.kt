/*
 * Drives the bank-list bottom sheet. On Init it loads bank app packages and builds the app list.
 * On user intents it goes back, launches the chosen bank app, or dismisses the sheet. Results go
 * to the reducer to update State, while Labels are one-off events for the UI. Order matters: a
 * click dispatches BankAppOpened before LaunchApp, so a later OnStarted sees isBankAppOpened and
 * dismisses with the result payload.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager.BankAppsManager
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsRepository
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.Action
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.Intent
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.Label
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.Result
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.State
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetScreenModel
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class BankListBottomSheetExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val bankAppsManager: BankAppsManager,
    private val bankAppsRepository: BankAppsRepository,
    private val initialModel: BankListBottomSheetScreenModel,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            Action.Init -> loadBankApps()
        }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnBankAppClicked -> processBankAppClick(intent.id)
            is Intent.OnStarted -> processOnStarted()
        }
    }

    private suspend fun processOnStarted() {
        // Before any app click this flag is false, so OnStarted does nothing.
        if (getState().isBankAppOpened) {
            publish(Label.Dismiss(initialModel.resultPayload))
        }
    }

    private suspend fun loadBankApps() {
        // The screen shows as busy for the whole load, and the AVAILABLE dispatch at the end runs
        // on both success and failure.
        dispatchScreenState(ActionState.IN_PROGRESS)

        // runCatching covers only the package lookup, and getBankApps runs outside it.
        val packages = runCatching { bankAppsRepository.getBankAppPackages() }

        packages.onSuccess {
            // The app list is built from the QR payload given at screen creation together with the
            // fetched package names.
            val bankApps = bankAppsManager.getBankApps(
                link = initialModel.qrcPayload,
                banks = it,
            )

            dispatch(Result.BankAppsLoaded(bankApps))
        }

        packages.onFailure { error ->
            publish(Label.Dismiss(initialModel.resultPayload))
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = error,
                ioDispatcher = ioDispatcher,
                onLogout = { publish(Label.Logout(it)) },
                onMessage = { _, message ->
                    publish(Label.ShowPopup(message.toCommonPopupError()))
                },
            )
        }
        dispatchScreenState(ActionState.AVAILABLE)
    }

    private suspend fun processBankAppClick(id: Long) {
        // An id absent from the loaded list is ignored, with no state change and no launch.
        val model = getState().bankApps.find { it.id == id } ?: return
        // Marked before the launch label so that the next OnStarted dismisses the sheet.
        dispatch(Result.BankAppOpened)
        publish(
            Label.LaunchApp(
                link = initialModel.qrcPayload,
                appPackage = model.packageName,
                schema = model.schema,
            )
        )
    }

    private suspend fun dispatchScreenState(screenState: ActionState) {
        dispatch(Result.ScreenStateUpdated(screenState))
    }

}
