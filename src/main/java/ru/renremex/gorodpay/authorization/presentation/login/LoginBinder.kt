/*
 * Connects LoginStore to LoginView: store state is rendered by the view, view intents are sent to
 * the store, and store labels become navigation, dialogs or UI labels. State and labels are bound
 * only while the view lifecycle is started, but intents are bound from create to destroy. Labels
 * that the view must show itself, such as popups, the recovery dialog and password errors, are
 * emitted into labelSubject rather than acted on here. Success transitions wait for the view's
 * success animation before navigating.
 */
package ru.renremex.gorodpay.authorization.presentation.login

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.authorization.domain.login.LoginStore
import ru.renremex.gorodpay.authorization.presentation.changePassword
import ru.renremex.gorodpay.authorization.presentation.createPinCode
import ru.renremex.gorodpay.authorization.presentation.enterCode
import ru.renremex.gorodpay.authorization.presentation.getRecoveryOptionsDialog
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Binder экрана логина.
 */
class LoginBinder @Inject constructor(
    @FragmentRouter(clazz = LoginFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: LoginStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<LoginStore.Intent, LoginStore.State, LoginStore.Label, LoginView>(store, dispatchers) {

    /**
     * Carries view-level labels produced while handling store labels; only handleLoginLabel and
     * showDialog emit into it.
     */
    val labelSubject: UnicastSubject<LoginView.UiLabel> = UnicastSubject()

    override fun bindFlows(view: LoginView, context: CoroutineContext) {
        // Model and label collection run only between start and stop, so navigation and dialogs
        // are not triggered while the screen is stopped.
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, context) {
            bindTo(modelFlow(), view)
            bindTo(labelFlow()) { label -> handleLoginLabel(label, view) }
        }
        // Intents stay bound from create to destroy, so input keeps reaching the store even while
        // state and label collection is stopped.
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, context) {
            bindTo(intentFlow(view), store)
        }
    }

    /**
     * Maps each store label to one side effect; values the label does not carry are read from
     * store.state at the moment the label is handled.
     */
    private fun handleLoginLabel(label: LoginStore.Label, view: LoginView) {
        when (label) {
            is LoginStore.Label.Back -> {
                router.exit()
            }

            is LoginStore.Label.ShowDialog -> {
                // Unlike ShowPopup, this dialog is shown directly by the message service instead
                // of going through labelSubject.
                messageService.showDialog(label.model)
            }

            is LoginStore.Label.ShowPopup -> {
                showDialog(label.model)
            }

            is LoginStore.Label.OpenEnterCode -> {
                // Phone, masked email and OTP provider type come from the current store state, so
                // they must already be set when OpenEnterCode is emitted.
                val screen = enterCode(
                    type = OperationFlowType.RESET_PASSWORD,
                    phone = store.state.phone,
                    maskedEmail = store.state.maskedEmail,
                    otpProviderType = store.state.otpProviderType
                )
                router.navigateTo(screen)
            }

            is LoginStore.Label.OpenPinEntry -> {
                // Navigation is deferred to the animation's completion callback, which receives
                // the current isEasyPassword flag.
                view.showSuccessAnimation(store.state.isEasyPassword) {
                    router.navigateTo(createPinCode(CreatePinCodeStartType.LOGIN))
                }
            }

            is LoginStore.Label.OpenDashboard -> {
                view.showSuccessAnimation(store.state.isEasyPassword) {
                    featuresMediator.navigateToHome()
                }
            }

            is LoginStore.Label.ShowPasswordRecoveryMethodsDialog -> {
                // The dialog is built lazily by the provider; its options depend only on whether a
                // masked email is present, and its request id is fixed at -1.
                labelSubject.onNext(
                    LoginView.UiLabel.ShowDialog(
                        requestCode = -1,
                        dialogProvider = {
                            getRecoveryOptionsDialog(label.maskedEmail != null)
                        }
                    )
                )
            }

            is LoginStore.Label.ShowPasswordError -> {
                labelSubject.onNext(
                    LoginView.UiLabel.ShowError(
                        isEasyPassword = label.isEasyPassword,
                        cooldown = label.cooldownTime.orEmpty()
                    )
                )
            }

            is LoginStore.Label.OpenChangePassword -> {
                view.showSuccessAnimation(store.state.isEasyPassword) {
                    // Unlike the other routes here, this replaces the current screen instead of
                    // navigating forward.
                    router.replaceScreen(changePassword())
                }
            }

            is LoginStore.Label.HideError -> {
                labelSubject.onNext(LoginView.UiLabel.HideError)
            }

            is LoginStore.Label.OpenSelectRegion -> {
                featuresMediator.navigateToRegion(false)
            }
        }
    }

    /**
     * Wraps an LCE popup model into a dialog UI label; a null requestCode falls back to -1, and
     * the popup screen is created by the mediator only when the provider is invoked.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            LoginView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = {
                    featuresMediator.getLceStatePopupScreen(model)
                }
            )
        )
    }
}
