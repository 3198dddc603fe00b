/*
 * Runs a two-step password entry and then submits the new password. The first completed input is
 * saved in state and the title switches to a repeat prompt. A matching second input first asks the
 * UI to play a success animation, and only the next OnInputComplete, with successAnimationShown
 * set to true, calls the service. The executor sends Results that the reducer copies into State.
 * It then reads state.password back to tell which step it is in, where null means the first entry.
 * The UI hears every outcome through the published Labels.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.authorization.data.changepasword.ChangePasswordService
import ru.renremex.gorodpay.authorization.data.changepasword.dto.ChangePasswordRequest
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

public class ChangePasswordExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val api: ChangePasswordService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
    ChangePasswordStore.Intent,
    Nothing,
    ChangePasswordStore.State,
    ChangePasswordStore.Result,
    ChangePasswordStore.Label,
    >(dispatchersProvider) {

    override suspend fun executeIntent(intent: ChangePasswordStore.Intent, getState: () -> ChangePasswordStore.State) {
        when (intent) {
            is ChangePasswordStore.Intent.OnBackPressed -> {
                // A null stored password means the user is still on the first entry, so back
                // leaves the screen; otherwise back returns to the first entry.
                val passwordToConfirm = getState().password
                if (passwordToConfirm == null) {
                    publish(ChangePasswordStore.Label.Back)
                } else {
                    // Resets both the title and the stored password, so the next OnInputComplete
                    // is treated as a fresh first entry again.
                    dispatch(
                        ChangePasswordStore.Result.TitleChanged(R.string.change_password_title)
                    )
                    dispatch(
                        ChangePasswordStore.Result.PasswordChanged(null)
                    )
                    // Passes false here, while a mismatched confirmation passes true.
                    publish(
                        ChangePasswordStore.Label.ClearInput(false)
                    )
                }
            }
            is ChangePasswordStore.Intent.OnInputComplete -> {
                processInputComplete(
                    intent.password,
                    intent.successAnimationShown
                )
            }
        }
    }

    private suspend fun processInputComplete(
        password: String,
        successAnimationShown: Boolean,
    ) {
        val passwordToConfirm = getState().password
        // Example: the first input "1234" is stored and the title becomes the repeat prompt. A
        // second "1235" only clears the input and keeps "1234" stored. A second "1234" triggers
        // the animation, then the call.
        if (passwordToConfirm == null) {
            dispatch(
                ChangePasswordStore.Result.PasswordChanged(password)
            )
            dispatch(
                ChangePasswordStore.Result.TitleChanged(R.string.change_password_title_repeat)
            )
            publish(
                ChangePasswordStore.Label.ClearInput(false)
            )
        } else if (password != passwordToConfirm) {
            // Wrong password confirmation
            publish(
                ChangePasswordStore.Label.ClearInput(true)
            )
        } else {
            // The request is sent only after the UI reports that the animation has finished, so
            // this branch runs twice for one matching input.
            if (!successAnimationShown) {
                publish(
                    ChangePasswordStore.Label.ShowInputSuccessAnimation
                )
            } else {
                // Built from the stored password, which here equals the confirmed input.
                val req = ChangePasswordRequest(
                    password = getState().password ?: "",
                )
                try {
                    changePassword(req)
                } catch (e: Throwable) {
                    // Any throwable from the call, including one raised inside the IO context, is
                    // handed to processFail, which either publishes Logout or shows a popup with
                    // the error message.
                    processFail(errorHandler,
                        appStateSource,
                        appEventsHandler,
                        e,
                        ioDispatcher,
                        onLogout = {
                            publish(ChangePasswordStore.Label.Logout(it))
                        },
                        onMessage = { _, msg ->
                            publish(
                                ChangePasswordStore.Label.ShowPopup(
                                    msg.toCommonPopupError()
                                )
                            )
                        },
                    )
                    // Returning here skips the analytics event and the Back label, so a failed
                    // change keeps the user on this screen.
                    return
                }
                // Reached only after the service call returned without throwing.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnPasswordChanged())
                publish(ChangePasswordStore.Label.Back)
            }
        }
    }

    private suspend fun changePassword(requestBody: ChangePasswordRequest) {
        // Suspends the caller until the service call finishes on the IO dispatcher, and rethrows
        // any failure to processInputComplete.
        withContext(ioDispatcher) {
            api.changePassword(requestBody)
        }
    }
}
