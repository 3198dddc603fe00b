/*
 * Connects the check-account store to its view and turns store labels into navigation or
 * view-level labels. State reaches the view and labels are handled only while the view is started.
 * View intents reach the store for the view's whole created lifetime. Some labels navigate
 * directly through the fragment router or the features mediator. Dialogs and GID auth are instead
 * forwarded as UiLabel through labelSubject for the view side to act on.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label.OpenDashboard
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label.OpenGidAuth
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label.OpenSelectRegion
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label.PhoneLabel
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label.PhoneLabel.OpenEnterCode
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label.PhoneLabel.OpenLoginCode
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore.Label.ShowPopup
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountView.UiLabel
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountView.UiLabel.NavigateGidAuth
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountView.UiLabel.ShowDialog
import ru.renremex.gorodpay.authorization.presentation.enterCode
import ru.renremex.gorodpay.authorization.presentation.login
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class CheckAccountBinder @Inject constructor(
    @FragmentRouter(CheckAccountFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: CheckAccountStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<CheckAccountStore.Intent, CheckAccountStore.State, Label, CheckAccountView>(store, dispatchers) {

    /**
     * Carries the labels this binder does not handle itself (dialogs and GID auth navigation) to
     * whoever collects them.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    override fun bindFlows(view: CheckAccountView, context: CoroutineContext) {
        // START_STOP: model rendering and label handling, including navigation, stop when the view
        // stops and resume when it starts.
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, context) {
            modelFlow() bindTo view
            labelFlow() bindTo { handleCheckAccountLabel(it) }
        }
        // CREATE_DESTROY: intents keep flowing to the store from creation to destruction, a longer
        // window than the rendering binding.
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, context) {
            intentFlow(view) bindTo store
        }
    }

    /**
     * Popups and GID auth go out through labelSubject. Region selection (never as a repeated
     * certificate) and the dashboard go through featuresMediator. Phone labels navigate through
     * the fragment router.
     */
    private fun handleCheckAccountLabel(label: Label) {
        when (label) {
            is ShowPopup -> showDialog(label.model)
            is PhoneLabel -> label.handlePhoneLabel()
            is OpenGidAuth -> labelSubject.onNext(NavigateGidAuth)
            is OpenSelectRegion -> featuresMediator.navigateToRegion(isFromRegistration = false)
            is OpenDashboard -> featuresMediator.navigateToHome()
        }
    }

    /**
     * OpenEnterCode starts the registration flow with the phone and both checkbox states.
     * OpenLoginCode opens login with the phone, easyPass, masked email and its stored agreement
     * flags. Either way, one screen is passed to router.navigateTo.
     */
    private fun PhoneLabel.handlePhoneLabel() {
        router.navigateTo(
            when (this) {
                is OpenEnterCode -> {
                    enterCode(
                        type = OperationFlowType.REGISTRATION,
                        phone = phone,
                        isPdnChecked = isPdAgreementCheckBoxChecked,
                        isAdChecked = isAdsAgreementCheckBoxChecked,
                    )
                }
                is OpenLoginCode -> {
                    login(
                        phone = phone,
                        isEasyPassword = easyPass,
                        maskedEmail = maskedEmail,
                        isAdGpbAgree = isAdGpbAgree,
                        isPdnTransferGpbAgree = isPdnTransferGpbAgree
                    )
                }
            }
        )
    }

    /**
     * A null requestCode becomes -1. The popup screen is built inside destinationBlock, so it is
     * only created when the consumer invokes that block.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }
}
