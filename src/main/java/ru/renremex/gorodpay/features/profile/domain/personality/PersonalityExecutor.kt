/*
 * Handles personality-screen intents. Back publishes a Back label, and name edits dispatch a
 * NameChanged result. Save takes the current name from state and sends it, trimmed, to the
 * settings service. A successful update publishes PersonalityChanged. Failures are passed to
 * processFail with callbacks that publish either a Logout label or a ShowPopup label carrying a
 * common popup error.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.features.profile.data.AnalyticsEvents
import ru.renremex.gorodpay.features.profile.data.SettingsService

internal class PersonalityExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val settingsService: SettingsService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<PersonalityStore.Intent, PersonalityStore.Result, PersonalityStore.State, PersonalityStore.Result, PersonalityStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    override suspend fun executeIntent(intent: PersonalityStore.Intent, getState: () -> PersonalityStore.State) {
        when (intent) {
            PersonalityStore.Intent.OnBackClicked -> publish(PersonalityStore.Label.Back)
            // The save intent carries no data; the name is read from the store state when it is
            // handled.
            PersonalityStore.Intent.SaveButtonClicked -> processSaveButtonClicked()
            is PersonalityStore.Intent.OnNameChanged -> dispatch(PersonalityStore.Result.NameChanged(intent.name))
        }
    }

    private suspend fun processSaveButtonClicked() {
        val currentName = getState().currentName

        // A null, empty or whitespace-only name ends the save silently, with no analytics event,
        // request or label; for example, "   " returns here.
        if (currentName.isNullOrBlank()) return
        // The event is sent before the request, so it is recorded even when the update then fails.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSaveNameButtonClicked1)
        // runCatching turns an exception from the request into a failure result. Only the trimmed
        // name is sent, so " x " goes out as "x".
        runCatching {
            settingsService.updateSettings(UpdateSettingsRequest(firstName = currentName.trim()))
        }.onSuccess {
            // Only a completed update reaches this label; any thrown error takes the onFailure
            // branch instead.
            publish(PersonalityStore.Label.PersonalityChanged)
        }.onFailure { e ->
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = e,
                ioDispatcher = ioDispatcher,
                onLogout = { error ->
                    publish(PersonalityStore.Label.Logout(error))
                },
                onMessage = { _, error ->
                    publish(PersonalityStore.Label.ShowPopup(error.toCommonPopupError()))
                }
            )
        }
    }
}
