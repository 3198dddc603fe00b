/*
 * Runs the security-settings screen. A binder is built from a Hilt component seeded with the
 * router and the screen arguments. The binder's labels drive dialogs shown over the fragment. Each
 * ShowDialog label replaces any open dialog and targets this fragment with the label's request
 * code, so the dialog's answer comes back through onActivityResult. There the request code picks a
 * handler that turns the result code into a store intent dispatched through the view. A confirmed
 * biometry step then opens the system enrollment screen.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_WEAK
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentEnterSecuritySettingsBinding
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore
import ru.renremex.gorodpay.navigation.router
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint(BaseBackFragment::class)
internal class EnterSecurityFragment : Hilt_EnterSecurityFragment<EnterSecurityView>(
    R.layout.fragment_enter_security_settings
) {

    @Inject
    internal lateinit var componentBuilder: EnterSecurityComponentBuilder

    /**
     * Receives the outcome of the screen opened by showBiometricEnroll. Registration happens at
     * construction, before the fragment is created. No branch here dispatches anything to the
     * store.
     */
    private val biometricEnrollLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
            }
        }
    }

    private val binding: FragmentEnterSecuritySettingsBinding by viewBinding(
        viewBindingFactory = FragmentEnterSecuritySettingsBinding::bind
    )

    override val viewImpl: EnterSecurityViewImpl by viewFrom { EnterSecurityViewImpl(::binding) }

    /**
     * The binder lives in this fragment's viewModelStore. The factory lambda builds the component
     * with router() and getArgs() and then takes the binder from FeatureEntryPoint.
     */
    override val binder: EnterSecurityBinder by ViewModelLazy(
        EnterSecurityBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs())
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    /**
     * Remembers the last dialog shown, so a new ShowDialog label can dismiss it first and at most
     * one dialog from this screen stays open.
     */
    private var currentDialog: DialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is EnterSecurityView.UiLabel.ShowDialog -> {
                    currentDialog?.dismiss()
                    val dialogFragment = it.dialogProvider()
                    // Targeting this fragment with the label's request code is what sends the
                    // dialog's result back into onActivityResult below.
                    dialogFragment.setTargetFragment(
                        this@EnterSecurityFragment,
                        it.requestCode
                    )
                    currentDialog = dialogFragment
                    currentDialog?.show(parentFragmentManager, null)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 0 routes to the biometry handler and 1 to the PIN-disable handler, so
        // ShowDialog labels must carry these values. Any other code is ignored.
        when (requestCode) {
            0 -> {
                processBiometricEnrollResultCode(resultCode)
            }
            1 -> {
                processPinEnterDisableResultCode(resultCode)
            }
        }
    }

    /**
     * Both OK and CANCELED report the choice to the store. Only OK also opens enrollment, and any
     * other result code dispatches nothing.
     */
    private fun processBiometricEnrollResultCode(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                viewImpl.dispatch(EnterSecurityStore.Intent.OnGoToBiometryResult(true))
                showBiometricEnroll()
            }
            Activity.RESULT_CANCELED -> {
                viewImpl.dispatch(EnterSecurityStore.Intent.OnGoToBiometryResult(false))
            }
        }
    }

    /**
     * Maps OK to true and CANCELED to false before dispatching to the store. Other result codes
     * are dropped.
     */
    private fun processPinEnterDisableResultCode(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                viewImpl.dispatch(EnterSecurityStore.Intent.OnPinEnterDisableResult(true))
            }
            Activity.RESULT_CANCELED -> {
                viewImpl.dispatch(EnterSecurityStore.Intent.OnPinEnterDisableResult(false))
            }
        }
    }

    private fun showBiometricEnroll() {
        // On API 30 and later the enroll action asks for a strong or weak biometric. Earlier
        // releases lack that action, so the general settings screen opens instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                .putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    BIOMETRIC_STRONG or BIOMETRIC_WEAK
                )
        } else {
            Intent(Settings.ACTION_SETTINGS)
        }
        biometricEnrollLauncher.launch(intent)
    }
}
