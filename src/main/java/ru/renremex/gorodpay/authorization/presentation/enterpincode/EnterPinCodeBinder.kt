/*
 * Connects the PIN-entry store to its view. While the view is started, store state is rendered and
 * store labels are turned into actions: navigation, results sent to the global router, dialogs,
 * the biometric prompt or the PIN error display. User intents reach the store for the view's whole
 * created lifetime. Popup and forgot-PIN dialogs are not shown directly; they are emitted on
 * labelSubject for the view side to display.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStartType
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore
import ru.renremex.gorodpay.authorization.presentation.checkAccount
import ru.renremex.gorodpay.authorization.presentation.createPinCode
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class EnterPinCodeBinder @Inject constructor(
    @FragmentRouter(EnterPinCodeFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: EnterPinCodeStore,
    dispatchers: DispatchersProvider,
    private val appStateSource: AppStateSource,
) : SimpleBinder<EnterPinCodeStore.Intent, EnterPinCodeStore.State, EnterPinCodeStore.Label, EnterPinCodeView>(store, dispatchers) {

    /**
     * Carries dialog requests from the popup and forgot-PIN labels. Each request holds a request
     * code and a lambda, so the dialog screen is built only when the receiver invokes that lambda.
     */
    val labelSubject: UnicastSubject<EnterPinCodeView.UiLabel> = UnicastSubject()

    override fun bindFlows(view: EnterPinCodeView, context: CoroutineContext) {
        // With START_STOP, model rendering and label handling run only between the view's start
        // and stop, so this binding handles no labels while the view is stopped.
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, context) {
            view.let { bindTo(this@EnterPinCodeBinder.modelFlow(), it)
                bindTo(this@EnterPinCodeBinder.labelFlow()) { label ->
                    handleEnterPinCodeLabel(label, view)
                }
            }
        }
        // Intents use CREATE_DESTROY, so user input keeps reaching the store across start/stop
        // cycles until the view is destroyed.
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, context) {
            view.let { bindTo(this@EnterPinCodeBinder.intentFlow(it), this@EnterPinCodeBinder.store) }
        }
    }

    private fun handleEnterPinCodeLabel(label: EnterPinCodeStore.Label, view: EnterPinCodeView) {
        when (label) {
            is EnterPinCodeStore.Label.Back -> {
                // Back reports false under the same key with which the SETTINGS_PIN_OFF success
                // path reports true, so the global router gets an outcome either way.
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_SETTINGS_OLD_PIN_ENTERED",
                    false)
            }
            is EnterPinCodeStore.Label.ShowDialog -> {
                // Plain dialogs go straight through MessageService, unlike ShowPopup, which is
                // routed through labelSubject.
                messageService.showDialog(label.model)
            }
            is EnterPinCodeStore.Label.ShowPopup -> {
                showDialog(label.model)
            }
            is EnterPinCodeStore.Label.PinEnteredSuccess -> {
                processPinEnteredSuccess(label.type)
            }
            is EnterPinCodeStore.Label.OpenRegistration -> {
                // newRootScreen resets the stack, so the user cannot navigate back to PIN entry
                // from the account check.
                router.newRootScreen(checkAccount(label.phone, null, null, false))
            }
            is EnterPinCodeStore.Label.OpenDashboard -> {
                // Without a chosen municipality the user has to pick a region first
                if (appStateSource.municipalityId == null) {
                    featuresMediator.navigateToScreen(featuresMediator.getRegionSelectionScreen(true))
                } else {
                    featuresMediator.navigateToHome()
                }
            }
            is EnterPinCodeStore.Label.OpenBiometry -> {
                // Biometric authentication runs in the view; this binder only triggers it.
                view.authenticateByBiometry()
            }
            is EnterPinCodeStore.Label.ShowForgotPinCodeDialog -> {
                getForgotPinCodeDialog(label.model)
            }
            is EnterPinCodeStore.Label.ShowError -> {
                view.showPinCodeError(label.attemptsRetain)
            }
        }
    }

    /**
     * Only two start types lead to navigation here. Any other type reaches else and does nothing
     * in this binder.
     */
    private fun processPinEnteredSuccess(screenType: EnterPinCodeStartType) = when (screenType) {
        EnterPinCodeStartType.SETTINGS_PIN_OFF -> {
            router.exit()
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_SETTINGS_OLD_PIN_ENTERED",
                true)
        }
        // replaceScreen swaps PIN entry for PIN creation, so going back from PIN creation skips
        // this screen.
        EnterPinCodeStartType.SETTINGS_CHANGE -> router.replaceScreen(createPinCode(CreatePinCodeStartType.SETTINGS_CHANGE))
        else -> Unit
    }

    private fun getForgotPinCodeDialog(model: GpbConfirmBottomSheetModel) {
        // The forgot-PIN dialog always uses request code 0.
        labelSubject.onNext(EnterPinCodeView.UiLabel.ShowDialog(0) { featuresMediator.getGpbConfirmBottomDialog(model) })
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        val requestCode = model.requestCode
        // A missing request code becomes -1. For example, a model with requestCode 5 yields
        // ShowDialog(5), and one with null yields ShowDialog(-1).
        labelSubject.onNext(EnterPinCodeView.UiLabel.ShowDialog(requestCode ?: -1) {
            featuresMediator.getLceStatePopupScreen(model)
        })
    }
}
