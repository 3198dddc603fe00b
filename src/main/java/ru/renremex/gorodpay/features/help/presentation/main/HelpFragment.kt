/*
 * Runs the help screen by wiring a DI-built binder and a view implementation to one shared set of
 * screen arguments. The binder's one-off labels open dialogs, and the fragment keeps at most one
 * of them open at a time. Results from the support dialog come back as store intents, and the
 * start and stop lifecycle callbacks are forwarded the same way.
 */
package ru.renremex.gorodpay.features.help.presentation.main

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
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportDialogResult
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.help.R
import ru.renremex.gorodpay.features.help.databinding.FragmentHelpBinding
import ru.renremex.gorodpay.features.help.domain.main.HelpScreenModel
import ru.renremex.gorodpay.features.help.domain.main.HelpStore
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class HelpFragment : Hilt_HelpFragment<HelpView>(R.layout.fragment_help) {

    @Inject
    internal lateinit var componentBuilder: HelpComponentBuilder

    private val binding: FragmentHelpBinding by viewBinding(FragmentHelpBinding::bind)

    /**
     * The binder lives in this fragment's viewModelStore, so the factory lambda runs only when no
     * binder exists yet. It reads componentBuilder, which Hilt injects before the fragment is
     * first used, and seeds the component with the router and the arguments.
     */
    override val binder: HelpBinder by ViewModelLazy(
        HelpBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<HelpScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )
    /**
     * This reads the same HelpScreenModel arguments as the binder, so the view and the store start
     * from one model.
     */
    override val viewImpl: HelpViewImpl by viewFrom { HelpViewImpl(getArgs<HelpScreenModel>(), ::binding) }

    /**
     * This holds the last dialog shown from a label, so a newer label can dismiss it before
     * showing its own.
     */
    private var currentDialog: DialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is HelpView.UiLabel.ShowDialog -> {
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider().apply {
                        // The requestCode from the label lets the target dialog address its
                        // results back to this fragment, which shows it on the parent manager.
                        setTargetFragment(this@HelpFragment, label.requestCode)
                    }
                    currentDialog?.show(parentFragmentManager, null)
                }
                is HelpView.UiLabel.ShowSupportDialog -> {
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider()
                    // The support dialog is shown as a child and reports back through a fragment result
                    childFragmentManager.setFragmentResultListener(
                        "support_dialog_request_key",
                        viewLifecycleOwner
                    ) { requestKey, result ->
                        onSupportDialogResult(requestKey, result)
                    }
                    // The listener is registered before the dialog is shown. Because it is bound
                    // to viewLifecycleOwner, it is removed together with the view.
                    currentDialog?.show(childFragmentManager, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(HelpStore.Intent.OnStart)
    }

    override fun onStop() {
        // OnStop is dispatched before super.onStop, so the store receives it while the fragment is
        // still started.
        viewImpl.dispatch(HelpStore.Intent.OnStop)
        super.onStop()
    }

    private fun onSupportDialogResult(requestKey: String, result: Bundle) {
        if (requestKey != "support_dialog_request_key") return
        // A bundle with no SupportDialogResult under that key is dropped without dispatching
        // anything.
        val dialogResult = result.get("support_dialog_result_key") as? SupportDialogResult ?: return
        viewImpl.dispatch(HelpStore.Intent.OnSupportDialogResult(dialogResult))
    }
}
