/*
 * Hosts the settings screen: it builds its binder from an injected component builder, renders
 * through SettingsViewImpl and reacts to one-off labels that the binder emits. Every onStart sends
 * OnStart to the store, and once the view is created the fragment subscribes to labelSubject. A
 * ShowDialog label replaces any tracked dialog with a freshly built one that reports back here
 * under the label's request code. NavigateGidLogout opens the GID SDK logout browser intent, and
 * if that fails the store gets a confirmed logout result instead.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentSettingsBinding
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore
import ru.renremex.gorodpay.features.profile.presentation.main.SettingsView.UiLabel
import ru.renremex.gorodpay.navigation.router
import ru.ralveto.sdk.GidSdk

@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment :
    Hilt_SettingsFragment<SettingsView>(
        R.layout.fragment_settings,
    ) {

    /**
     * Must be injected before binder is first read, because the view-model factory lambda below
     * builds its component from this builder.
     */
    @Inject
    internal lateinit var componentBuilder: SettingsComponentBuilder

    private val binding by viewBinding { FragmentSettingsBinding.bind(it) }
    /**
     * The last dialog shown from a ShowDialog label, kept so that the next label can dismiss it
     * first.
     */
    private var currentDialog: DialogFragment? = null

    // The binder is provided by the settings component built from the router and screen arguments
    override val binder: SettingsBinder by ViewModelLazy(
        SettingsBinder::class,
        { viewModelStore },
        {
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java,
            ).binder
            ViewModelFactory(binderProvider)
        },
    )

    override val viewImpl by viewFrom {
        SettingsViewImpl(::binding)
    }

    override fun onStart() {
        super.onStart()
        // This is sent on every start, not only the first, so returning to the screen dispatches
        // OnStart again.
        viewImpl.dispatch(SettingsStore.Intent.OnStart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label -> handleUiLabel(label) }
    }

    private fun handleUiLabel(label: UiLabel) {
        if (label is UiLabel.ShowDialog) {
            // Dismissing the previous dialog keeps at most one label dialog open at a time.
            currentDialog?.dismiss()

            val dialog = label.dialogProvider.invoke()
            // The request code lets the dialog send its result back to this fragment through the
            // target-fragment mechanism.
            dialog.setTargetFragment(this, label.requestCode)
            currentDialog = dialog

            currentDialog?.show(parentFragmentManager, null)
        } else if (label is UiLabel.NavigateGidLogout) {
            navigateToGitLogout()
        }
    }
    private fun navigateToGitLogout() {
        try {
            val logoutIntent = GidSdk.createLogoutBrowserIntent()
            startActivity(logoutIntent)
        } catch (e: Exception) {
            // Any exception while creating or launching the browser intent is reported to the
            // store as OnLogoutConfirmResult(true).
            viewImpl.dispatch(SettingsStore.Intent.OnLogoutConfirmResult(true))
        }
    }
}
