/*
 * Hosts the authorization flow in its own navigation container and chooses the flow's first screen
 * from the arguments it was created with. The injected flow navigation object is exposed to the
 * parent class through an override, and containerTag gives the container its name. Once the view
 * exists, the argument model is read and turned into a single root screen using the screen
 * factories in AuthorizationFlow.kt. Those arguments are the Parcelable that container() stores
 * with setArgs.
 */
package ru.renremex.gorodpay.authorization.presentation

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStartType
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.navigation.SimpleContainerFragment

/**
 * Fixed tag that names this flow's fragment container, so its screens are kept apart from other
 * flows' containers.
 */
const val AUTH_FLOW_TAG = "AuthorizationFlow"

@AndroidEntryPoint(SimpleContainerFragment::class)
class AuthorizationFlowFragment : Hilt_AuthorizationFlowFragment() {

    /**
     * Filled in by Hilt when the fragment is attached, so it must not be read before that point or
     * the lateinit access throws.
     */
    @Inject
    lateinit var flowCiceroneGlobal: FlowCicerone<AppRouter>

    /**
     * Reads the injected field on first access rather than at construction, when the field is not
     * yet set.
     */
    override val flowCicerone: FlowCicerone<AppRouter> by unsafeLazy { flowCiceroneGlobal }
    override val containerTag = AUTH_FLOW_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.fragments.isNotEmpty()) return

        // Each argument variant sets exactly one root screen, and newRootScreen clears any earlier
        // chain in this container. The four PIN variants differ only in the start type they pass,
        // so CreatePinCodeForSetPin opens creation with SETTINGS_PIN_ON, while
        // EnterPinCodeForChangePin opens entry with SETTINGS_CHANGE.
        when (val args = getArgs<AuthorizationFlowScreenModel>()) {
            is AuthorizationFlowScreenModel.CheckAccount -> {
                router().newRootScreen(
                    checkAccount(
                        phone = args.lastUsedPhone,
                        code = args.code,
                        state = args.state,
                        isGidAuth = args.isGidAuth
                    )
                )
            }
            is AuthorizationFlowScreenModel.Login -> {
                router().newRootScreen(
                    login(
                        phone = args.phone,
                        isEasyPassword = args.isEasyPassword,
                        maskedEmail = args.maskedEmail,
                        fromSettings = args.fromSettings,
                        isAdGpbAgree = args.isAdGpbAgree,
                        isPdnTransferGpbAgree = args.isPdnTransferGpbAgree
                    )
                )
            }
            is AuthorizationFlowScreenModel.CreatePinCodeForSetPin -> {
                router().newRootScreen(
                    createPinCode(CreatePinCodeStartType.SETTINGS_PIN_ON)
                )
            }
            is AuthorizationFlowScreenModel.EnterPinCodeForLogin -> {
                router().newRootScreen(
                    enterPinCode(EnterPinCodeStartType.LOGIN)
                )
            }
            is AuthorizationFlowScreenModel.EnterPinCodeForPinOff -> {
                router().newRootScreen(
                    enterPinCode(EnterPinCodeStartType.SETTINGS_PIN_OFF)
                )
            }
            is AuthorizationFlowScreenModel.EnterPinCodeForChangePin -> {
                router().newRootScreen(
                    enterPinCode(EnterPinCodeStartType.SETTINGS_CHANGE)
                )
            }
        }
    }
}
