/*
 * Connects EnterSecurityStore to its view. Store states are mapped into view models, view events
 * go straight to the store as intents, and store labels become navigation or dialog actions.
 * Before any PIN flow is opened through the features mediator, a global router result listener is
 * registered so that the flow's outcome comes back to the store as an intent. Dialogs are not
 * shown here; they are pushed to labelSubject as ShowDialog UI labels carrying a request code and
 * a factory for the confirm bottom sheet.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

internal class EnterSecurityBinder @Inject constructor(
    @FragmentRouter(EnterSecurityFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: EnterSecurityStore,
    dispatchers: DispatchersProvider
) : BaseBinder<EnterSecurityStore.Intent, EnterSecurityStore.State, EnterSecurityStore.Label, EnterSecurityStore.Intent, EnterSecurityView.Model, EnterSecurityView>(
    store, dispatchers
) {

    /**
     * Holds the old-PIN-entered listener; each registration replaces the handle kept here, and the
     * same applies to the two fields below. onCleared disposes all three.
     */
    private var resultListenerHandler: ResultListenerHandler? = null
    private var resultPinChangedListenerHandler: ResultListenerHandler? = null
    private var resultPinCreatedListenerHandler: ResultListenerHandler? = null

    /**
     * The view reads UI labels from this subject, so dialogs reach it without passing through the
     * store.
     */
    val labelSubject = UnicastSubject<EnterSecurityView.UiLabel>()

    /**
     * Builds the item list from the three flags and also passes isBiometricLoginEnabled to the
     * model on its own; the whole mapping runs on the main dispatcher.
     */
    private val stateToModel: suspend EnterSecurityStore.State.() -> EnterSecurityView.Model = {
        withContext(Dispatchers.Main) {
            EnterSecurityView.Model(
                toEnterSecurityItems(
                    isBiometricLoginAvailable,
                    isBiometricLoginEnabled,
                    isPinEnterEnabled,
                ), isBiometricLoginEnabled
            )
        }
    }

    /**
     * Every state the store emits produces a new model, even if the flags did not change.
     */
    override fun modelFlow(): Flow<EnterSecurityView.Model> = store.states.map(stateToModel)

    override fun labelFlow(): Flow<EnterSecurityStore.Label> = store.labels

    override fun intentFlow(view: EnterSecurityView): Flow<EnterSecurityStore.Intent> = view.events

    /**
     * For each PIN label, the result listener is registered before the mediator starts the flow,
     * so a result sent when that flow finishes already has a receiver.
     */
    override fun handleLabel(label: EnterSecurityStore.Label) {
        when (label) {
            is EnterSecurityStore.Label.Back -> router.exit()
            is EnterSecurityStore.Label.OpenBiometricEnroll -> showBiometricEnroll(label.model)
            is EnterSecurityStore.Label.OpenPinDisableDialog -> showPinDisabled(label.model)
            is EnterSecurityStore.Label.OpenCreatePinCode -> {
                configurePinCreatedResultListener()
                featuresMediator.createPinCodeForSetPin()
            }
            is EnterSecurityStore.Label.OpenChangePinCode -> {
                configurePinChangedResultListener()
                featuresMediator.enterPinCodeForChangePin()
            }
            is EnterSecurityStore.Label.OpenEnterOldPinCode -> {
                configureOldPinEnteredResultListener()
                featuresMediator.enterPinCodeForPinOff()
            }
            is EnterSecurityStore.Label.OpenChangePassword -> {
                featuresMediator.changePasswordFromSettings(
                    label.phone,
                    label.isEasyPass,
                    label.email
                )
            }
        }
    }

    /**
     * The dialog is passed as a lambda and built only when the view calls it; if the model has no
     * request code, -1 is sent instead.
     */
    private fun showBiometricEnroll(model: GpbConfirmBottomSheetModel) {
        labelSubject.onNext(
            EnterSecurityView.UiLabel.ShowDialog(
                model.requestCode ?: -1,
            ) {
                featuresMediator.getGpbConfirmBottomDialog(model)
            },
        )
    }

    /**
     * Same shape as showBiometricEnroll; the two differ only in the store label that leads here.
     */
    private fun showPinDisabled(model: GpbConfirmBottomSheetModel) {
        labelSubject.onNext(
            EnterSecurityView.UiLabel.ShowDialog(
                model.requestCode ?: -1,
            ) {
                featuresMediator.getGpbConfirmBottomDialog(model)
            },
        )
    }

    private fun configurePinCreatedResultListener() {
        // Whatever value the result carries is ignored; the store only learns that creation
        // finished.
        resultPinCreatedListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_CREATE_PIN_SUCCESS",
        ) {
            store.accept(EnterSecurityStore.Intent.OnPinCodeCreatedResult)
        }
    }

    private fun configurePinChangedResultListener() {
        // Listens on the same key as the creation listener but sends OnPinCodeChangedResult, so
        // which intent the store gets depends on which listener was registered last.
        resultPinChangedListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_CREATE_PIN_SUCCESS") {
                store.accept(EnterSecurityStore.Intent.OnPinCodeChangedResult)
            }
    }

    private fun configureOldPinEnteredResultListener() {
        // The result value arrives as isOff and is passed into the intent unchanged.
        resultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_SETTINGS_OLD_PIN_ENTERED"
        ) { isOff ->
            // Only a Boolean result is forwarded to the store
            if (isOff is Boolean) {
                store.accept(EnterSecurityStore.Intent.OnPinCodeDisabledResult(isOff))
            }
        }
    }

    /**
     * Disposes the result listeners, so one left waiting no longer holds the store after the
     * binder is cleared.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        resultPinChangedListenerHandler?.dispose()
        resultPinChangedListenerHandler = null
        resultPinCreatedListenerHandler?.dispose()
        resultPinCreatedListenerHandler = null
        super.onCleared()
    }
}
