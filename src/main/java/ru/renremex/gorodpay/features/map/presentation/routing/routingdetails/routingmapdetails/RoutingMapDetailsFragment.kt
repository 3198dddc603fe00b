/*
 * Shows routing map details as a child of a parent bottom sheet container and turns the binder's
 * labels into local actions or requests to that parent. The binder is created lazily. A component
 * is built from the injected builder with this fragment's router and its arguments, and the binder
 * is then read through an entry point. Once the view exists, label handling begins. Dialog and
 * sheet-state labels act on this fragment. Routing labels are forwarded to the parent, but only if
 * it implements ContainerRequestRoutingListener. One label opens a deeplink url.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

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

import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingMapDetailsBinding
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestRoutingListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

private const val COLLAPSED_HEIGHT_DP = 93

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
internal class RoutingMapDetailsFragment : Hilt_RoutingMapDetailsFragment<RoutingMapDetailsView>(R.layout.fragment_routing_map_details) {

    @Inject
    internal lateinit var componentBuilder: RoutingMapDetailsComponentBuilder

    /**
     * Keeps the last dialog shown from a ShowDialog label, so the next one can dismiss it first.
     */
    private var currentDialog: DialogFragment? = null
    private val binding: FragmentRoutingMapDetailsBinding by viewBinding(FragmentRoutingMapDetailsBinding::bind)

    /**
     * The providers are lambdas, so binding is read when the slider calls them, not when the
     * slider is built. No coordinator layout is given, and only the expanded details layout is
     * offered as hideable.
     */
    override val bottomSheetSlider: ExpandedBottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            peekHeightDp = COLLAPSED_HEIGHT_DP,
            scrollableContainer = { binding.routeDetailsScrollView },
            collapsedViewsProvider = { null },
            expandedViewsProvider = { setOf(binding.routingMapDetailsExpandedDetailsLayout.root) },
        )
    }

    /**
     * The factory lambda runs only when the ViewModelStore holds no binder yet, so the component
     * is built once per store. componentBuilder must be injected before binder is first read.
     */
    override val binder: RoutingMapDetailsBinder by ViewModelLazy(
        RoutingMapDetailsBinder::class,
        { viewModelStore },
        {
            // Builds the component with this fragment's router and the screen model from the
            // fragment arguments, then takes the binder from it through FeatureEntryPoint.
            val binder = EntryPoints.get(
                componentBuilder.router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binder)
        }
    )

    override val viewImpl: RoutingMapDetailsViewImpl by viewFrom { RoutingMapDetailsViewImpl(this, ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are events from the binder. Each branch either handles the event here or hands it
        // to the parent fragment.
        observe(binder.labelSubject) {
            when (it) {
                is RoutingMapDetailsView.UiLabel.ShowDialog -> {
                    // Dismissing the previous dialog first keeps at most one dialog from this
                    // fragment open at a time.
                    currentDialog?.dismiss()
                    currentDialog = it.dialogProvider.invoke().apply {
                        // Makes this fragment the target with the label's request code, so the
                        // dialog's result can be routed back here.
                        setTargetFragment(
                            this@RoutingMapDetailsFragment,
                            it.requestCode
                        )
                    }
                    // Shown on the parent fragment manager with no tag.
                    currentDialog?.show(parentFragmentManager, null)
                }

                is RoutingMapDetailsView.UiLabel.ChangeBottomSheetState -> {
                    bottomSheetSlider.changeBottomSheetState(it.newState)
                }

                is RoutingMapDetailsView.UiLabel.OnRouteTypeChangedRequest -> {
                    requestChangeRouteType(it.type)
                }

                is RoutingMapDetailsView.UiLabel.OnRouteChangedRequest -> {
                    requestChangeRoute(it.type, it.id)
                }

                is RoutingMapDetailsView.UiLabel.OnRouteDetailsRequest -> {
                    requestRouteDetails()
                }

                is RoutingMapDetailsView.UiLabel.OnChangePointsOrdersRequest -> {
                    requestChangePointsOrder()
                }

                is RoutingMapDetailsView.UiLabel.OnTaxiRouteUpdated -> {
                    requestTaxiRouteUpdated(it.route)
                }

                is RoutingMapDetailsView.UiLabel.OpenYandexGo -> {
                    openDeeplink(it.url, {

                    })
                }
            }
        }
    }

    /**
     * Each request helper casts the parent fragment. If the parent does not implement
     * ContainerRequestRoutingListener, the request is dropped without any error.
     */
    private fun requestChangeRouteType(type: RouteType) {
        (parentFragment as? ContainerRequestRoutingListener)?.onRoutesTypeRequested(type)
    }

    /**
     * The route type and id come straight from the label and reach the parent unchanged.
     */
    private fun requestChangeRoute(type: RouteType, id: Long) {
        (parentFragment as? ContainerRequestRoutingListener)?.onRouteRequested(type, id)
    }

    private fun requestRouteDetails() {
        (parentFragment as? ContainerRequestRoutingListener)?.onRouteDetailsRequested()
    }

    private fun requestChangePointsOrder() {
        (parentFragment as? ContainerRequestRoutingListener)?.onChangePointsOrderRequested()
    }

    /**
     * Passes the updated taxi route from the label on to the parent.
     */
    private fun requestTaxiRouteUpdated(route: TaxiRoute) {
        (parentFragment as? ContainerRequestRoutingListener)?.onTaxiRouteUpdated(route)
    }
}
