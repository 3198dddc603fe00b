/*
 * Drives the edit-email screen by turning store actions and user intents into Results, which
 * change state, and Labels, which the view handles as one-off events. Typing recomputes validity
 * and button states. The confirm button requests a confirmation email. Save either goes back when
 * nothing changed, asks before deleting when the field is blank, or submits the new address. Every
 * server path first locks the form with disabled or in-progress states and unlocks it afterwards,
 * so the closing dispatches must stay reachable on every branch.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.coreui.utils.validationutils.isEmailValid
import ru.renremex.gorodpay.features.profile.data.AnalyticsEvents
import ru.renremex.gorodpay.features.profile.data.SettingsService
import timber.log.Timber

internal class EditEmailExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val settingsService: SettingsService,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<EditEmailStore.Intent, EditEmailStore.Action, EditEmailStore.State, EditEmailStore.Result, EditEmailStore.Label>(
    dispatchersProvider
) {
    /**
     * Init only passes the stored currentEmail to the view through a label so the input starts
     * pre-filled, and no state changes here.
     */
    override suspend fun executeAction(action: EditEmailStore.Action, getState: () -> EditEmailStore.State) {
        when (action) {
            is EditEmailStore.Action.Init -> {
                publish(EditEmailStore.Label.SetInitEmail(getState().currentEmail))
            }
        }
    }

    override suspend fun executeIntent(intent: EditEmailStore.Intent, getState: () -> EditEmailStore.State) {
        when (intent) {
            is EditEmailStore.Intent.OnBackClicked -> {
                publish(EditEmailStore.Label.Back)
            }

            is EditEmailStore.Intent.OnEmailChanged -> {
                processEmailChanged(intent.email)
            }

            is EditEmailStore.Intent.SendEmailConfirmClicked -> {
                processSendEmailConfirmClicked()
            }

            is EditEmailStore.Intent.SaveButtonClicked -> {
                processSaveButtonClicked()
            }
        }
    }

    private suspend fun processEmailChanged(email: String) {
        val isCurrentEmail = getState().currentEmail == email

        val (actionState, hasError) = when {
            email.isBlank() && isCurrentEmail -> ActionState.NOT_AVAILABLE to false
            email.isBlank() -> ActionState.AVAILABLE to false
            !isEmailValid(email) -> ActionState.NOT_AVAILABLE to true
            else -> ActionState.AVAILABLE to false
        }

        // Confirmation is offered only for the unchanged, not yet confirmed, non-empty email
        val isConfirmedButtonEnabled = if (isCurrentEmail && !getState().isEmailConfirmed && !hasError) {
            email.isNotEmpty()
        } else {
            false
        }
        // All four fields go in one result so the reducer updates text, error and both buttons
        // together.
        dispatch(
            EditEmailStore.Result.UpdateEmail(
                email = email,
                emailError = hasError,
                saveButtonState = actionState,
                isAttentionVisible = isConfirmedButtonEnabled
            )
        )
    }

    private suspend fun processSendEmailConfirmClicked() {
        // The confirm button stays IN_PROGRESS for the whole call and is set back to AVAILABLE on
        // both success and failure.
        dispatch(EditEmailStore.Result.UpdateConfirmedButtonState(ActionState.IN_PROGRESS))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnConfirmRequestEmailButtonClicked1)
        runCatching {
            settingsService.sendEmailConfirmation()
        }.onSuccess {
            dispatch(EditEmailStore.Result.UpdateConfirmedButtonState(ActionState.AVAILABLE))
            // The dialog uses the stored currentEmail, which matches the typed text because
            // confirmation is only enabled when they are equal.
            publish(EditEmailStore.Label.ShowConfirmEmailDialog(getConfirmEmailDialog(getState().currentEmail)))
        }.onFailure {
            processEmailFail(it)
            // This runs after processFail returns, so the button unlocks only once the error has
            // been handled.
            dispatch(EditEmailStore.Result.UpdateConfirmedButtonState(ActionState.AVAILABLE))
        }
    }

    private suspend fun processSaveButtonClicked() {
        // An unchanged email closes the screen straight away, with no request and without locking
        // the form.
        if (getState().editableEmail == getState().currentEmail) {
            publish(EditEmailStore.Label.Back)
            return
        }
        // The form is locked before analytics and the request, so repeated taps cannot start a
        // second save.
        dispatch(EditEmailStore.Result.UpdateEmailEnabled(false))
        dispatch(EditEmailStore.Result.UpdateSaveButtonState(ActionState.NOT_AVAILABLE))
        dispatch(EditEmailStore.Result.UpdateConfirmedButtonState(ActionState.IN_PROGRESS))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSaveEmailButtonClicked1)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSaveChangedEmailClicked(getState().editableEmail))
        // A blank value means deletion and goes through a confirmation dialog first. The form
        // stays locked until the dialog callback unlocks it.
        if (getState().editableEmail.isBlank()) {
            showDeleteEmailDialog()
        } else {
            processSaveEmail(getState().editableEmail)
        }
    }

    private suspend fun showDeleteEmailDialog() {
        // The callback runs later, when the user answers, so its work is started through getJob.
        // OK deletes the email, and any other result cancels.
        val message = getDeleteEmailDialog(onResult = { result ->
            getJob {
                when (result) {
                    MessageResult.OK -> {
                        processDeleteEmail()
                    }
                    else -> {
                        processCancelDeleteEmail()
                    }
                }
            }
        })
        publish(EditEmailStore.Label.ShowMessage(message))
    }

    /**
     * On success the screen closes with a delete result. On failure the error is logged and handled. The
     * controls are unlocked in both cases.
     */
    private suspend fun processDeleteEmail() {
        runCatching {
            settingsService.deleteEmail()
        }.onSuccess {
            publish(EditEmailStore.Label.CloseWithDeleteResult)
        }.onFailure {
            Timber.e(it)
            processEmailFail(it)
        }
        dispatch(EditEmailStore.Result.UpdateEmailEnabled(true))
        dispatch(EditEmailStore.Result.UpdateSaveButtonState(ActionState.AVAILABLE))
        dispatch(EditEmailStore.Result.UpdateConfirmedButtonState(ActionState.AVAILABLE))
    }

    private suspend fun processCancelDeleteEmail() {
        // The edited text was blank, so the stored email is put back into the field before the
        // controls unlock.
        publish(EditEmailStore.Label.SetCurrentEmail(getState().currentEmail))
        dispatch(EditEmailStore.Result.UpdateEmailEnabled(true))
        dispatch(EditEmailStore.Result.UpdateSaveButtonState(ActionState.AVAILABLE))
        dispatch(EditEmailStore.Result.UpdateConfirmedButtonState(ActionState.AVAILABLE))
    }

    /**
     * A saved address still needs confirmation, so success opens the confirmation dialog for the
     * new value instead of closing the screen.
     */
    private suspend fun processSaveEmail(editableEmail: String) {
        runCatching {
            settingsService.updateSettings(
                request = UpdateSettingsRequest(email = editableEmail)
            )
        }.onSuccess {
            publish(EditEmailStore.Label.ShowConfirmEmailDialog(getConfirmEmailDialog(editableEmail)))
        }.onFailure {
            processEmailFail(it)
        }
        // The unlocking runs after both success and failure, so the form becomes editable again
        // whatever the outcome.
        dispatch(EditEmailStore.Result.UpdateEmailEnabled(true))
        dispatch(EditEmailStore.Result.UpdateSaveButtonState(ActionState.AVAILABLE))
        dispatch(EditEmailStore.Result.UpdateConfirmedButtonState(ActionState.AVAILABLE))
    }

    /**
     * processFail gets the error, the handlers and the IO dispatcher. Its action callback publishes
     * Logout with the value it is given. Its default callback turns the message into a popup.
     */
    private suspend fun processEmailFail(error: Throwable) {
        processFail(
            errorHandler,
            appStateSource,
            appEventsHandler,
            error,
            ioDispatcher,
            onLogout = {
                publish(EditEmailStore.Label.Logout(it))
            },
            onMessage = { _, message ->
                publish(EditEmailStore.Label.ShowPopup(message.toCommonPopupError()))
            }
        )
    }
}
