/*
 * Hosts the routing screen by building the feature's binder from an injected component that
 * receives the router and the screen arguments. Start and stop of the fragment are forwarded to
 * the store as intents. Labels from the binder are observed once the view exists, and only
 * ShowDialog is acted on. A new dialog always replaces the one tracked in currentDialog.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingBinding
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

@AndroidEntryPoint(BaseBackFragment::class)
internal class RoutingFragment
    : Hilt_RoutingFragment<RoutingView>(R.layout.fragment_routing) {

    @Inject
    internal lateinit var componentBuilder: RoutingComponentBuilder

    // Resolved from the fragment arguments on first read, which happens inside the binder factory
    // below.
    private val args: RoutingScreenModel by unsafeLazy { getArgs() }

    // Remembers the last dialog shown so that the next ShowDialog label dismisses it first,
    // keeping at most one open.
    private var currentDialog: DialogFragment? = null

    @Inject
    lateinit var permissionHelper: PermissionHelper

    private val binding by viewBinding(FragmentRoutingBinding::bind)

    // The binder lives in this fragment's ViewModelStore and is built from the feature component.
    override val binder: RoutingBinder by ViewModelLazy(
        RoutingBinder::class,
        { viewModelStore },
        {
            // This factory runs only when the ViewModelStore holds no RoutingBinder yet, so the
            // component is built once per store rather than on each view recreation.
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(args)
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binderProvider)
        }
    )

    override val viewImpl: RoutingViewImpl by viewFrom {
        RoutingViewImpl(this) { binding }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any label other than ShowDialog falls to the else branch and is ignored.
        observe(binder.labelSubject) { uiLabel ->
            when (uiLabel) {
                is RoutingView.UiLabel.ShowDialog -> uiLabel.showDialog()
                else -> Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The store gets OnStarted on every onStart and OnStopped on every onStop, so the two
        // intents always alternate.
        viewImpl.dispatch(RoutingStore.Intent.OnStarted)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(RoutingStore.Intent.OnStopped)
    }

    private fun RoutingView.UiLabel.ShowDialog.showDialog() {
        currentDialog?.dismiss()

        currentDialog = dialogProvider().apply {
            // The target fragment and requestCode tie the dialog's result back to this fragment.
            setTargetFragment(this@RoutingFragment, requestCode)
        }
        // Shown without a tag, so this screen reaches it later only through currentDialog.
        currentDialog?.show(parentFragmentManager, null)
    }
}
