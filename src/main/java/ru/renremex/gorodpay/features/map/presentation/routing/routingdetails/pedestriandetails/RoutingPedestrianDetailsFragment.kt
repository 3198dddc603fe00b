/*
 * Shows the details of a pedestrian route inside a child bottom sheet of the routing map. The
 * binder comes from a component built with the child router and the screen arguments. The view
 * implementation reads widgets through the view binding. A slider manages the sheet's collapsed
 * and expanded states and reports expansion back as a store intent. Labels emitted by the binder
 * flow back into the slider to move the sheet.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails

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

import ru.renremex.gorodpay.coreui.utils.fragmentutils.args
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingPedestrianDetailsBinding
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

/**
 * Height in dp of the sheet when collapsed, passed to the slider below.
 */
private const val COLLAPSED_HEIGHT_DP = 96

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
internal class RoutingPedestrianDetailsFragment :
    Hilt_RoutingPedestrianDetailsFragment<RoutingPedestrianDetailsView>(R.layout.fragment_routing_pedestrian_details) {

    @Inject
    lateinit var childCicerone: RoutingMapChildCicerone

    @Inject
    internal lateinit var componentBuilder: RoutingPedestrianDetailsComponentBuilder

    private val binding: FragmentRoutingPedestrianDetailsBinding by viewBinding(FragmentRoutingPedestrianDetailsBinding::bind)

    /**
     * The binding is handed over as a lambda, so widgets are looked up only when the view
     * implementation uses them, after the view exists.
     */
    override val viewImpl: RoutingPedestrianDetailsViewImpl by viewFrom {
        RoutingPedestrianDetailsViewImpl { binding }
    }

    // The binder provider comes from the component built for the current child router and screen arguments
    override val binder: RoutingPedestrianDetailsBinder by ViewModelLazy(
        RoutingPedestrianDetailsBinder::class,
        { viewModelStore },
        {
            // ViewModelLazy calls this factory only when the fragment's store holds no binder yet,
            // so the component is built once per store. The cast makes arguments of any type other
            // than RoutingPedestrianDetailsScreenModel fail with ClassCastException.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(childCicerone.value.router)
                        .model(args as RoutingPedestrianDetailsScreenModel)
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    /**
     * Built lazily because its lambdas read the binding. The slider watches the scroll view and
     * treats the divider and the route content as the elements tied to expansion.
     */
    override val bottomSheetSlider: ExpandedBottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            peekHeightDp = COLLAPSED_HEIGHT_DP,
            scrollableContainer = { binding.pedestrianDetailsScrollView },
            collapsedViewsProvider = { null },
            expandedViewsProvider = {
                setOf(
                    binding.routingPedestrianDetailsExpandedDivider,
                    binding.routingPedestrianDetailsRouteContent.root
                )
            }
        ) {
            // Turns the slider's expansion callback into a store intent, so the store learns about
            // expansion made by the user.
            viewImpl.dispatch(RoutingPedestrianDetailsStore.Intent.OnBottomSheetExpanded)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super so the view is set up first; the only label handled passes the
        // requested state straight to the slider.
        observe(binder.labelSubject) {
            when (it) {
                is RoutingPedestrianDetailsView.UiLabel.ChangeBottomSheetState -> bottomSheetSlider.changeBottomSheetState(
                    it.newState
                )
            }
        }
    }
}
