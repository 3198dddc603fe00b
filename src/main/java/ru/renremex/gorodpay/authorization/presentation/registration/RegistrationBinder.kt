/*
 * Connects the registration store to its view and turns store labels into navigation or one-shot
 * view events. State and labels are bound only while the view is started, and intents for the
 * whole created period. handleRegistrationLabel either navigates through the router and features
 * mediator or pushes a UiLabel into labelSubject, which the fragment observes. Dialog labels carry
 * a factory lambda rather than a built dialog.
 */
package ru.renremex.gorodpay.authorization.presentation.registration

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.Back
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.ClearInput
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.OpenDashboard
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.OpenEmailSettings
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.OpenSelectRegion
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.ShowEmailPopup
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.ShowInputSuccessAnimation
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label.ShowPopup
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationView.UiLabel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.settingsmodel.ProfileStartScreen
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * Binder экрана регистрации: связывает стор с View и обрабатывает лейблы стора,
 * передавая одноразовые события во View через [labelSubject].
 */
internal class RegistrationBinder @Inject constructor(
    @FragmentRouter(RegistrationFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: RegistrationStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<RegistrationStore.Intent, RegistrationStore.State, RegistrationStore.Label, RegistrationView>(store, dispatchers) {

    override fun bindFlows(
        view: RegistrationView,
        context: CoroutineContext
    ) {
        // START_STOP runs state rendering and label handling only between the view's start and
        // stop, so navigation and dialog requests happen while the screen is started.
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, context) {
            bindTo(modelFlow(), view)
            bindTo(labelFlow(), ::handleRegistrationLabel)
        }

        // Intents are bound from create to destroy, a wider window than the one above, so user
        // actions reach the store for the whole view lifetime.
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, context) {
            bindTo(intentFlow(view), store)
        }
    }

    /**
     * Carries one-shot events to the fragment. It is fed only by the handlers below and consumed
     * in RegistrationFragment.onViewCreated.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Navigation labels (Back, region selection, email settings, dashboard) are handled here
     * directly. Dialogs, the success animation and input clearing are forwarded to the view
     * through labelSubject.
     */
    private fun handleRegistrationLabel(label: RegistrationStore.Label) {
        when (label) {
            is ShowPopup -> showDialog(label.model)
            is Back -> router.backTo(null)
            is OpenSelectRegion -> navigateToSelectRegion()
            is ShowEmailPopup -> showEmailPopup()
            is OpenEmailSettings -> openEmailSettings()
            is OpenDashboard -> featuresMediator.navigateToHome()
            is ShowInputSuccessAnimation -> showInputSuccessAnimation()
            is ClearInput -> clearInput(label)
        }
    }

    private fun showEmailPopup() {
        labelSubject.onNext(
            UiLabel.ShowDialog(EMAIL_POPUP_REQUEST_CODE) {
                featuresMediator.getAdvertisementPopupScreen(
                    AdvertisementPopupScreenModel(
                        title = ResourceString.Res(R.string.registration_popup_title),
                        text = ResourceString.Res(R.string.registration_popup_text),
                        buttonText = ResourceString.Res(R.string.registration_popup_button),
                        requestCode = EMAIL_POPUP_REQUEST_CODE,
                        background = R.drawable.popup_bg_email,
                    )
                )
            }
        )
    }

    private fun clearInput(label: ClearInput) {
        labelSubject.onNext(UiLabel.ClearInput(label.withError))
    }

    private fun showInputSuccessAnimation() {
        labelSubject.onNext(UiLabel.ShowInputSuccessAnimation)
    }

    private fun openEmailSettings() {
        // Email settings are reached through the home feature, with the profile page opened at its
        // EMAIL start screen.
        featuresMediator.navigateToHome(
            startPage = HomePage.Profile(
                startScreen = ProfileStartScreen.EMAIL
            )
        )
    }

    private fun navigateToSelectRegion() {
        // This screen always passes firstTime = true.
        featuresMediator.navigateToRegion(isFromRegistration = true)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(requestCode = model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
