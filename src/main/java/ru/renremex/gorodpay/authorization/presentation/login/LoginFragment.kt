/*
 * Shows the login screen and links its view, binder and dialogs. The injected component builder
 * gets the router and the screen's arguments, and the binder comes from the component it builds.
 * The view wraps the layout binding. Once the view exists, the fragment turns the binder's one-off
 * labels into error display or dialog swaps. It also forwards recovery-type results to the view.
 */
package ru.renremex.gorodpay.authorization.presentation.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentLoginBinding
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.authorization.domain.login.LoginScreenModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class LoginFragment :
    Hilt_LoginFragment<LoginView>(R.layout.fragment_login) {

    @Inject
    internal lateinit var componentBuilder: LoginComponentBuilder

    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    override val viewImpl: LoginViewImpl by viewFrom {
        LoginViewImpl(viewLifecycleOwner, ::binding)
    }

    /**
     * The factory lambda runs only when this fragment's viewModelStore has no LoginBinder yet, so
     * the component is built once per store. The lambda reads componentBuilder, so injection must
     * be done before binder is first used.
     */
    override val binder: LoginBinder by ViewModelLazy(
        LoginBinder::class,
        { viewModelStore },
        {
            val featureEntryPoint: FeatureEntryPoint =
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<LoginScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                )
            ViewModelFactory(featureEntryPoint.binder)
        }
    )

    /**
     * Holds the last dialog shown, so that only one dialog from a ShowDialog label is open at a
     * time.
     */
    private var currentDialog: DialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is LoginView.UiLabel.ShowError -> viewImpl.showInputError(it.isEasyPassword, it.cooldown)
                is LoginView.UiLabel.ShowDialog -> {
                    // Dismiss the previous dialog before replacing the reference, or it would stay
                    // open with nothing pointing to it.
                    currentDialog?.dismiss()
                    currentDialog = it.dialogProvider()
                    // Lets the dialog send its result back to this fragment under the label's
                    // requestCode.
                    currentDialog?.setTargetFragment(this, it.requestCode)
                    currentDialog?.show(parentFragmentManager, null)
                }
                LoginView.UiLabel.HideError -> viewImpl.hideError()
            }
        }
        // Registered on the parent manager with this fragment as lifecycle owner, so results
        // arrive only while it is active.
        parentFragmentManager.setFragmentResultListener(
            "RECOVERY_REQUEST_KEY",
            this
        ) { _, bundle ->
            val type = bundle.get("RECOVERY_TYPE_DATA_KEY") as OtpProviderType
            viewImpl.dispatchRecoveryTypeResult(type)
        }
    }
}
