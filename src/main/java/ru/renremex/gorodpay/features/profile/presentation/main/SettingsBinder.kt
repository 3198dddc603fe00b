/*
 * Connects the settings store to its view. Store states become view models on the default
 * dispatcher, view events go back to the store unchanged as intents, and store labels become
 * navigation, dialogs or one-off labels for the view. Before opening screens that report a result,
 * it registers a global result listener whose callback sends OnReload, so the settings reload when
 * the user returns. Listener handlers kept in fields are disposed in onCleared before the base
 * class clears.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.data.annotation.BuildType
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentMethodsStartScreen
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore
import ru.renremex.gorodpay.features.profile.presentation.aboutScreen
import ru.renremex.gorodpay.features.profile.presentation.editEmailScreen
import ru.renremex.gorodpay.features.profile.presentation.enterSecurityScreen
import ru.renremex.gorodpay.features.profile.presentation.personalityScreen
import ru.renremex.gorodpay.features.profile.presentation.phoneScreen
import ru.renremex.gorodpay.features.profile.presentation.regionSettingsScreen
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class SettingsBinder @Inject constructor(
    @FragmentRouter(clazz = SettingsFragment::class)
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    @BuildType val buildType: String,
    store: SettingsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
        SettingsStore.Intent,
        SettingsStore.State,
        SettingsStore.Label,
        SettingsStore.Intent,
        SettingsView.Model,
        SettingsView>(store, dispatchers) {

    /**
     * mapLatest cancels a conversion still running when a newer state arrives, so only the newest
     * state reaches the view.
     */
    override fun modelFlow(): Flow<SettingsView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<SettingsStore.Label> = store.labels

    /**
     * View events already have the store's intent type, so they are passed through without
     * mapping.
     */
    override fun intentFlow(view: SettingsView): Flow<SettingsStore.Intent> = view.events

    /**
     * Keeps the handler from the latest personality or region navigation so that onCleared can
     * dispose it.
     */
    private var resultListenerHandler: ResultListenerHandler? = null
    private var startPageResultListenerHandler: ResultListenerHandler? = null
    private var emailSavedResultListenerHandler: ResultListenerHandler? = null
    private var emailDeleteResultListenerHandler: ResultListenerHandler? = null

    /**
     * The items get one combined busy flag, while the model keeps loading and refreshing apart.
     * For example, a refresh gives isLoading false and isRefreshing true, yet the items are still
     * built as busy.
     */
    private val stateToModel: suspend (SettingsStore.State) -> SettingsView.Model = { state ->
        withContext(dispatchers.default) {
            val (isLoading, isRefreshing) = state.screenState.toLoadingRefreshPair()
            SettingsView.Model(
                settingItems = toMainSettingsItems(
                    state.userInfo,
                    state.phone,
                    state.baseUrlType,
                    isLoading || isRefreshing,
                    state.deleteButtonState.toIsInProgress(),
                    state.isPushEnabledOnDevice,
                    buildType
                ),
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                emptyState = state.errorState
            )
        }
    }

    override fun handleLabel(label: SettingsStore.Label) {
        // ShowDialog goes straight to the message service. ShowPopup and OpenGidLogout are instead
        // sent to the view through labelSubject, because the view performs those actions itself.
        when (label) {
            is SettingsStore.Label.Logout -> featuresMediator.logout(label.phone)
            is SettingsStore.Label.ShowDialog -> messageService.showDialog(label.model)
            is SettingsStore.Label.ShowPopup -> showDialog(label.model)
            is SettingsStore.Label.OpenPersonalitySettings -> openPersonalitySettings(label.name)
            is SettingsStore.Label.OpenRegionSettings -> openRegionSelection()
            is SettingsStore.Label.OpenEditEmail -> openEditEmail(label.email, label.isEmailConfirmed)
            is SettingsStore.Label.OpenPhone -> openPhone(label.phone)
            is SettingsStore.Label.OpenPaymentCards -> openPaymentCardsScreen(label.startScreen)
            is SettingsStore.Label.OpenEnterSecuritySettings -> openEnterSecuritySettingsScreen()
            is SettingsStore.Label.OpenAbout -> openAboutScreen()
            is SettingsStore.Label.OpenGidLogout -> labelSubject.onNext(SettingsView.UiLabel.NavigateGidLogout)
        }
    }

    private fun openPersonalitySettings(name: String?) {
        // The listener is registered before navigating so the result is caught. Any result value
        // triggers a reload.
        resultListenerHandler?.dispose()
        resultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_PERSONALITY_SAVED") {
                store.accept(SettingsStore.Intent.OnReload)
            }
        featuresMediator.navigateToScreen(personalityScreen(name))
    }

    private fun openRegionSelection() {
        resultListenerHandler?.dispose()
        resultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_MUNICIPALITY_SELECTED") {
                store.accept(SettingsStore.Intent.OnReload)
            }
        featuresMediator.navigateToScreen(regionSettingsScreen())
    }

    private fun openEditEmail(email: String?, isEmailConfirmed: Boolean) {
        emailSavedResultListenerHandler?.dispose()
        emailSavedResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_EMAIL_SAVED") {
            // Only an explicit true reloads; false, null or any other value is ignored.
            if (it == true) {
                store.accept(SettingsStore.Intent.OnReload)
            }
        }
        emailDeleteResultListenerHandler?.dispose()
        emailDeleteResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_EMAIL_DELETE") {
            if (it == true) {
                store.accept(SettingsStore.Intent.OnReload)
            }
        }
        // Both email listeners (saved and deleted) are in place before the edit screen opens.
        featuresMediator.navigateToScreen(editEmailScreen(email, isEmailConfirmed))
    }

    private fun openPhone(phone: String) {
        featuresMediator.navigateToScreen(phoneScreen(phone))
    }

    private fun openEnterSecuritySettingsScreen() {
        // The phone and user are read from the store's state at the moment the label is handled,
        // not from the label.
        featuresMediator.navigateToScreen(
            enterSecurityScreen(
                phone = store.state.phone,
                userInfo = store.state.userInfo
            )
        )
    }

    private fun openPaymentCardsScreen(startScreen: PaymentMethodsStartScreen?) {
        featuresMediator.navigateToScreen(featuresMediator.getPaymentCardsScreen(startScreen))
    }

    private fun openAboutScreen() {
        featuresMediator.navigateToScreen(aboutScreen())
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code is passed to the view as -1.
        val requestCode = model.requestCode ?: -1
        // The popup screen is created by the lambda only when the view calls it, not when the
        // label is sent.
        labelSubject.onNext(
            SettingsView.UiLabel.ShowDialog(requestCode) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

    /**
     * Carries labels that the view must act on itself, namely popup dialogs and OpenGidLogout
     * navigation.
     */
    val labelSubject: UnicastSubject<SettingsView.UiLabel> = UnicastSubject()

    /**
     * Handlers are disposed and cleared before super.onCleared so their listeners cannot send
     * intents to the store after the binder is cleared.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        startPageResultListenerHandler?.dispose()
        startPageResultListenerHandler = null
        emailSavedResultListenerHandler?.dispose()
        emailSavedResultListenerHandler = null
        emailDeleteResultListenerHandler?.dispose()
        emailDeleteResultListenerHandler = null
        super.onCleared()
    }
}
