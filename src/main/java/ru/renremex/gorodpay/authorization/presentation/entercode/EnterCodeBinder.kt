/*
 * Links the code-entry store to its view and turns store labels into navigation or dialogs.
 * bindFlows sets up two bindings with different lifetimes. Models and labels run only between
 * start and stop. View intents reach the store from create to destroy. Dialog requests are not
 * shown here; they go out through labelSubject as UiLabel values for the view to display.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore
import ru.renremex.gorodpay.authorization.presentation.registration
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

internal class EnterCodeBinder @Inject constructor(
    private val featuresMediator: FeaturesMediator,
    @FragmentRouter(clazz = EnterCodeFragment::class) private val router: AppRouter,
    store: EnterCodeStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<EnterCodeStore.Intent, EnterCodeStore.State, EnterCodeStore.Label, EnterCodeView>(
    store, dispatchers
) {
    /**
     * Carries ShowDialog requests to the view; showDialog is its only producer here.
     */
    val labelSubject = UnicastSubject<EnterCodeView.UiLabel>()

    override fun bindFlows(view: EnterCodeView, context: CoroutineContext) {
        // START_STOP binds on start and unbinds on stop, so rendering and label handling stop
        // while the screen is not visible.
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, context) {
            modelFlow() bindTo view
            labelFlow() bindTo { handleEnterCodeLabel(it) }
        }
        // Intents stay bound for the whole view lifetime, so input reaches the store even outside
        // the started state.
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, context) {
            intentFlow(view) bindTo store
        }
    }

    private fun handleEnterCodeLabel(label: EnterCodeStore.Label) {
        when (label) {
            is EnterCodeStore.Label.Back -> router.exit()
            is EnterCodeStore.Label.ShowPopup -> showDialog(label.model)
            is EnterCodeStore.Label.OpenRegistration -> {
                val screen = registration(
                    label.type,
                    label.otpProviderType,
                    label.phone,
                    label.code,
                    label.isPdnTransferGpbAgree,
                    label.isAdGpbAgree,
                    label.isEmailConfirmed,
                )
                router.navigateTo(screen)
            }
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A popup model with no request code is sent with -1.
        val requestCode = model.requestCode ?: -1
        labelSubject.onNext(
            EnterCodeView.UiLabel.ShowDialog(requestCode) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
