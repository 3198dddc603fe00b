/*
 * Drives a two-step PIN creation flow: the first entry is stored as the value to confirm and the
 * input is cleared, then the second entry is compared against it. State changes go out as Results
 * through dispatch, and navigation and popups go out as Labels through publish. Every step reads
 * the current state through getState. A matching second entry shows progress, saves the PIN on the
 * IO dispatcher and routes by start type, possibly offering biometry. The answer to that offer
 * arrives later as its own intent, and a mismatch dispatches a confirmation error instead.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore.Intent
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore.Label
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore.Result
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore.State
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.corefeatures.biometry.domain.BiometricState
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class CreatePinCodeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val biometricManager: LocalBiometricManager,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Intent, Nothing, State, Result, Label>(dispatchersProvider) {

    /**
     * Routes each intent. Only OnPinCodeChanged is handled inline, and the other intents delegate
     * to the private steps below.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnPinCodeChanged -> dispatch(Result.PinCodeChanged(intent.currentPinCode))
            is Intent.OnBackPressed -> {
                val currentState = getState()
                // Back is ignored while progress is shown, so the screen cannot be left during a
                // save.
                if (currentState.pinCodeActionState.toIsInProgress()) return

                // In the confirmation step, which has a non-blank stored first entry, back returns
                // to the first step instead of leaving. Otherwise a Back label is published.
                currentState.pinCodeForConfirmation
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        backToCreation()
                    } ?: publish(Label.Back())
            }

            is Intent.OnPinCodeEntered -> processPinCodeEntered()
            is Intent.OnBiometryEnabled -> processBiometryEnabled(intent.isEnabled)
        }
    }

    /**
     * Clears both the typed digits and the stored first entry and restores the create title, so
     * processPinCodeEntered treats the next entry as step one again.
     */
    private suspend fun backToCreation() {
        dispatch(Result.PinCodeChanged(""))
        dispatch(Result.PinCodeForConfirmationUpdated("", R.string.create_pin_code_title_create))
    }

    private suspend fun processPinCodeEntered() {
        val currentState = getState()
        val currentPinCode: String = currentState.currentPinCode.orEmpty()
        val pinCodeForConfirmation = currentState.pinCodeForConfirmation

        // The step is chosen only by whether a first entry is stored. For example, stored null
        // with typed "1234" stores "1234" for confirmation, and stored "1234" with typed "1234"
        // goes on to the save.
        if (!pinCodeForConfirmation.isNullOrBlank()) { // step 2
            processSecondPinCodeEntering(currentPinCode, pinCodeForConfirmation, analyticsManager)
        } else {
            processFirstPinCodeEntering(currentPinCode)
        }
    }

    private suspend fun processFirstPinCodeEntering(currentPinCode: String) {
        val startType = getState().startType
        sendFirstPinCodeEnteringAnalyticEvent(startType)
        dispatch(
            Result.PinCodeForConfirmationUpdated(
                pinCodeForConfirmation = currentPinCode,
                screenTitle = R.string.create_pin_code_title_repeat
            )
        )
        // Clearing after storing the first entry lets the repeat be typed into an empty field.
        clearCurrentPinCode()
    }

    private suspend fun processSecondPinCodeEntering(
        currentPinCode: String?,
        pinCodeForConfirmation: String?,
        analyticsManager: AnalyticsManager
    ) {
        val startType = getState().startType
        sendSecondPinCodeEnteringAnalyticsEvent(startType)
        // Equality alone would also match two nulls, so the null check ensures an actual PIN
        // string reaches the save.
        if (currentPinCode == pinCodeForConfirmation && currentPinCode != null) {
            // Progress is turned on before the save and turned off after either outcome. The back
            // handler checks this flag.
            updateProgress(true)

            runCatching {
                savePinCode(currentPinCode, analyticsManager)
            }.onSuccess {
                publishExit()
            }.onFailure {
                // On failure the typed digits are cleared and the error goes to processFail, whose
                // default branch publishes a common popup built from the error message.
                clearCurrentPinCode()
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    onLogout = {},
                    onMessage = { _, errorMessage: ErrorMessage.InfoErrorMessage ->
                        publish(Label.ShowPopup(errorMessage.toCommonPopupError()))
                    }
                )
            }

            updateProgress(false)
        } else {
            // On mismatch the stored first entry is kept, so the user stays in the confirmation
            // step; only an error result is dispatched.
            dispatch(Result.PinCodeConfirmError)
        }
    }

    private fun sendFirstPinCodeEnteringAnalyticEvent(startType: CreatePinCodeStartType) {
        // The event factory can return null, and in that case no analytics event is sent for this
        // start type.
        AnalyticsEvents.PincodeSetup(startType)?.let { analyticsManager.sendAnalyticEvent(it) }
    }

    private fun sendSecondPinCodeEnteringAnalyticsEvent(startFlow: CreatePinCodeStartType) {
        AnalyticsEvents.SecondPincodeSetup(startFlow)
            ?.let { analyticsManager.sendAnalyticEvent(it) }
    }

    private suspend fun publishExit() {
        val startType = getState().startType
        // Settings flows go back to the caller with isOpenedAfterLogin set. Login and registration
        // first offer biometry when the device reports BIOMETRIC_SUCCESS. Failing that, they open
        // region selection when no municipality id is stored, or the dashboard otherwise. Every
        // other start type goes straight to the dashboard.
        val label = when (startType) {
            CreatePinCodeStartType.SETTINGS_PIN_ON,
            CreatePinCodeStartType.SETTINGS_CHANGE,
            -> Label.Back(isPinCreated = true)

            CreatePinCodeStartType.LOGIN,
            CreatePinCodeStartType.REGISTRATION,
            -> when {
                biometricManager.canAuthenticate() == BiometricState.BIOMETRIC_SUCCESS -> {
                    Label.ShowConfirmBottomSheetDialog(getBiometryConfirmBottomSheetModel())
                }

                appStateSource.municipalityId == null -> Label.OpenSelectRegion
                else -> Label.OpenDashboard
            }

            else -> Label.OpenDashboard
        }
        publish(label)
    }

    private suspend fun updateProgress(isInProgress: Boolean) {
        dispatch(Result.ProgressChanged(isInProgress))
    }

    private suspend fun clearCurrentPinCode() {
        dispatch(Result.PinCodeChanged(""))
    }


    private suspend fun savePinCode(pinCode: String, analyticsManager: AnalyticsManager) {
        // Both storage calls run on the IO dispatcher. Any Exception from them is caught here,
        // reported as an analytic error and then rethrown to the caller's runCatching.
        withContext(ioDispatcher) {
            try {
                appStateSource.savePinCode(pinCode)
                // Runs only after savePinCode returns without throwing, and sets the remaining
                // attempts value to 3.
                appStateSource.pinCodeAttemptsRemain = 3
            } catch (err: Exception) {
                val analyticError = AnalyticError(err)
                analyticsManager.sendAnalyticError(analyticError)
                throw err
            }
        }
    }

    /**
     * Builds the yes/no sheet that publishExit shows when biometry is available; it has a title
     * and no description.
     */
    private fun getBiometryConfirmBottomSheetModel(): GpbConfirmBottomSheetModel {
        return GpbConfirmBottomSheetModel(
            requestCode = 1,
            title = ResourceString.Res(R.string.enter_pin_code_biometry_info_title),
            subtitle = null,
            positiveButtonText = ResourceString.Res(R.string.common_yes_button),
            negativeButtonText = ResourceString.Res(R.string.common_no_button),
        )
    }

    /**
     * Handles the answer to the biometry sheet shown by publishExit. Only acceptance enables
     * biometric login, and both answers are sent to analytics. Both answers then continue with the
     * same region-or-dashboard routing used after login.
     */
    private suspend fun processBiometryEnabled(enabled: Boolean) {
        if (enabled) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.getBiometryAccepted())
            appStateSource.isBiometricLoginEnabled = true
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.getBiometryDeclined())
        }
        when {
            appStateSource.municipalityId == null -> {
                publish(Label.OpenSelectRegion)
            }
            else -> {
                publish(Label.OpenDashboard)
            }
        }
    }
}
