/*
 * Shows the solvency check screen. On first access, binder builds a component from the injected
 * builder, the router and the screen model in the fragment arguments, then wraps that component's
 * binder in a ViewModelFactory. Once the view exists, the fragment handles binder labels itself by
 * showing dialogs or scrolling. Dialog results come back through onActivityResult and are sent as
 * store intents.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.coreui.utils.fragmentutils.args
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.solvencycheck.R
import ru.renremex.gorodpay.solvencycheck.databinding.FragmentSolvencyCheckBinding
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckScreenModel
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class SolvencyCheckFragment :
    Hilt_SolvencyCheckFragment<SolvencyCheckView>(R.layout.fragment_solvency_check) {

    @Inject
    internal lateinit var componentBuilder: SolvencyCheckComponentBuilder

    private val binding by viewBinding {
        FragmentSolvencyCheckBinding.bind(it)
    }

    /**
     * The binder lives in this fragment's ViewModelStore, so the component is built only once per
     * store and survives configuration changes. componentBuilder must be injected before first
     * access, and args must hold a SolvencyCheckScreenModel or the cast throws.
     */
    override val binder: SolvencyCheckBinder by ViewModelLazy(
        SolvencyCheckBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .router(router())
                .model(args as SolvencyCheckScreenModel)
                .build()
            val binder = EntryPoints.get(component, FeatureEntryPoint::class.java).getBinder()
            ViewModelFactory(binder)
        },
    )

    /**
     * Passing the property reference lets the view implementation read the binding each time it
     * needs it, rather than capturing it once.
     */
    override val viewImpl by viewFrom { SolvencyCheckViewImpl(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is SolvencyCheckView.UiLabel.ShowDialog -> {
                    // Setting this fragment as the target sends the dialog's result to
                    // onActivityResult below, tagged with the label's request code.
                    val dialog = it.dialogProvider()
                        .also { dialog ->
                            dialog.setTargetFragment(this, it.requestCode)
                        }
                    dialog.show(parentFragmentManager, null)
                }
                is SolvencyCheckView.UiLabel.ScrollToBegin -> {
                    viewImpl.scrollToBegin()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Success dialog of the solvency check was closed
            1 -> viewImpl.dispatch(
                SolvencyCheckStore.Intent.OnSuccessSolvencyCheckDialogClosed
            )
        }
    }
}
