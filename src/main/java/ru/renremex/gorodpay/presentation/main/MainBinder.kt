/*
 * Connects the main screen's MVI store to its view and turns store labels into navigation or
 * one-off UI events. While the view exists, view events go to the store and labels come to
 * handleLabel on the main dispatcher. Navigation goes straight to the FeaturesMediator. Dialogs,
 * notification-link and deeplink events go through labelSubject so the view can handle them. The
 * store is disposed when the binder is destroyed, not when the view is.
 */
package ru.renremex.gorodpay.presentation.main

import com.dravotra.mvi.Binder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.domain.main.MainStore
import ru.renremex.gorodpay.domain.main.MainStore.Intent
import ru.renremex.gorodpay.domain.main.MainStore.Label
import ru.renremex.gorodpay.navigation.FeaturesMediator

class MainBinder @Inject constructor(
    val store: MainStore,
    private val dispatchers: DispatchersProvider,
    private val mediator: FeaturesMediator
) : Binder<MainView>() {

    /**
     * Carries one-off UI events to the view. Dialogs are wrapped in providers so that a
     * DialogFragment is created only when the view shows it.
     */
    val labelSubject = UnicastSubject<MainView.UiLabel>()

    init {
        // The store lives as long as the binder and is disposed together with it
        binderLifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onDestroy() {
                store.dispose()
            }
        })
    }

    override fun onViewCreated(view: MainView) {
        // Bindings are created with the view and dropped when it is destroyed, so no labels reach
        // a destroyed view.
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchers.main) {
            store.labels bindTo ::handleLabel
            view.events bindTo store
        }
    }


    /**
     * Handles each label type separately; any label type not listed here is ignored.
     */
    private fun handleLabel(label: Label) {
        if (label is Label.ShowPopup) {
            showDialog(label.model)
        } else if (label is Label.ShowNewDocumentsPopupScreen) {
            showNewDocumentsPopupDialog()
        } else if (label is Label.OpenRegistration) {
            // Registration is skipped while a GID login or logout is in progress, so that screen
            // cannot open on top of a running auth flow.
            if (!store.state.isGidAuthProgress && !store.state.isGidLogoutProgress) mediator.navigateToAuthorization(
                label.phone
            )
        } else if (label is Label.OpenPinCode) {
            mediator.enterPinCodeForLogin()
        } else if (label is Label.OpenDashboard) mediator.navigateToHome()
        else if (label is Label.OpenSelectRegion) mediator.navigateToRegion(false)
        else if (label is Label.OpenOnboarding) mediator.navigateToOnboardingScreen()
        else if (label is Label.NavigateNotificationLink) labelSubject.onNext(
            MainView.UiLabel.NavigateNotificationLink
        )
        else if (label is Label.NavigateScreenLink) {
            mediator.navigateToHome(label.homePage)


        } else if (label is Label.NavigateHyperLink) {
            mediator.navigateToScreen(
                mediator.getWebActionScreen(
                    label.link
                )
            )


        } else if (label is Label.OpenAppByLink) labelSubject.onNext(
            MainView.UiLabel.DispatchDeeplink(
                label.url
            )
        )
        else if (label is Label.OpenCheckAccount) mediator.navigateToAuthorization(
            code = label.code,
            state = label.state,
            isGidAuth = true
        )
        else if (label is Label.OpenSettings)
            mediator.navigateToScreen(
                mediator.getProfileScreen(isGidLogout = true)
            )
    }


    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            MainView.UiLabel.ShowDialog { mediator.getLceStatePopupScreen(model) }
        )
    }


    /**
     * The result listener is registered before the popup is shown. When the popup reports the
     * agreed result, the store gets OnNewDocumentsPopupScreenResult.
     */
    private fun showNewDocumentsPopupDialog() {
        mediator.setResultGlobalRouterListener(
            "ON_AGREED_KEY_RESULT"
        ) { store.accept(Intent.OnNewDocumentsPopupScreenResult) }
        labelSubject.onNext(
            MainView.UiLabel.ShowDialog { mediator.getNewDocumentsPopupScreen() }
        )
    }

}
