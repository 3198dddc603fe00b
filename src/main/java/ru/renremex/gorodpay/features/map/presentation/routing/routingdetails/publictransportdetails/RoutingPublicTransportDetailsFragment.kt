/*
 * Shows the details of one public transport route in a child bottom sheet on the routing map. The
 * binder comes from a feature component that gets the map's child router and the screen model from
 * the fragment arguments. The view impl renders through the view binding. When the sheet expands,
 * the slider dispatches an intent to the store, and the binder's labels in turn set the sheet
 * state. The injected fields are read inside the binder factory, so the binder must not be
 * accessed before injection.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingPublicTransportDetailsBinding
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

/**
 * Height in dp that the slider leaves visible when the sheet is collapsed.
 */
private const val COLLAPSED_HEIGHT_DP = 96

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
class RoutingPublicTransportDetailsFragment : Hilt_RoutingPublicTransportDetailsFragment<RoutingPublicTransportDetailsView>(
    R.layout.fragment_routing_public_transport_details
) {

    @Inject
    lateinit var childCicerone: RoutingMapChildCicerone

    @Inject
    internal lateinit var componentBuilder: RoutingPublicTransportDetailsComponentBuilder

    private val binding: FragmentRoutingPublicTransportDetailsBinding by viewBinding(
        FragmentRoutingPublicTransportDetailsBinding::bind
    )

    // The binder is kept in this fragment's ViewModelStore and built from the feature component
    override val binder: RoutingPublicTransportDetailsBinder by ViewModelLazy(
        RoutingPublicTransportDetailsBinder::class,
        { viewModelStore },
        {
            // This factory runs only when the ViewModelStore has no binder yet, so the router and
            // arguments are read once and a recreated view reuses the existing binder.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(childCicerone.value.router)
                        .model(getArgs<RoutingPublicTransportDetailsScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl by viewFrom {
        RoutingPublicTransportDetailsViewImpl(
            ::binding
        )
    }

    /**
     * Lazy, and each lambda reads the binding when called, so view lookups happen only after the
     * view exists; the content sits in a scroll view, so no recycler view is given.
     */
    override val bottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            peekHeightDp = COLLAPSED_HEIGHT_DP,
            scrollableContainer = { binding.transportDetailsScrollView },
            collapsedViewsProvider = { null },
            expandedViewsProvider = {
                setOf(
                    binding.routingPublicTransportDetailsExpandedDivider,
                    binding.routingPublicTransportDetailsRouteTransfers.root,
                    binding.routingPublicTransportDetailsRouteContent
                )
            },
            onBottomSheetExpandedState = {
                viewImpl.dispatch(RoutingPublicTransportDetailsStore.Intent.OnBottomSheetExpanded)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are observed here, after the view is created, because handling them touches the
        // slider and its views.
        observe(binder.labelSubject) { label ->
            when (label) {
                is RoutingPublicTransportDetailsView.UiLabel.ChangeBottomSheetState -> {
                    bottomSheetSlider.changeBottomSheetState(label.newState)
                }
            }
        }
    }
}
