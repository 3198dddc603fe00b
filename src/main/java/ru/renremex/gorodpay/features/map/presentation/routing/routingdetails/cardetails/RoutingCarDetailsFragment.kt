/*
 * Hosts the car route details screen inside a bottom sheet. The binder lives in this fragment's
 * ViewModelStore and comes from a Hilt component built with the child navigator's router and the
 * fragment arguments, so both injected fields must be set before it is first read. The view
 * renders models and dispatches intents. One-off labels from the binder go to the bottom sheet
 * slider to change its state.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingCarDetailsBinding
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore
import ru.renremex.gorodpay.navigation.AppRouter
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
internal class RoutingCarDetailsFragment :
    Hilt_RoutingCarDetailsFragment<RoutingCarDetailsView>(R.layout.fragment_routing_car_details) {

    private val binding by viewBinding(FragmentRoutingCarDetailsBinding::bind)

    /**
     * The slider is built on first use. The scroll view and divider set are passed as lambdas, so
     * they are read from the current binding whenever the slider calls them, and no footer view is
     * given.
     */
    override val bottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            peekHeightDp = COLLAPSED_HEIGHT_DP,
            scrollableContainer = { binding.carDetailsScrollView },
            collapsedViewsProvider = { null },
            expandedViewsProvider = {
                setOf(
                    binding.routingCarDetailsExpandedDivider,
                    binding.routingCarDetailsRouteContent.root
                )
            },
            onBottomSheetExpandedState = {
                viewImpl.dispatch(RoutingCarDetailsStore.Intent.OnBottomSheetExpanded)
            }
        )
    }

    @Inject
    lateinit var childCicerone: RoutingMapChildCicerone

    @Inject
    internal lateinit var componentBuilder: RoutingCarDetailsComponentBuilder

    /**
     * On first read this builds the component and its binder. If the store already holds a binder,
     * the provider returns that one instead. The cast throws if the navigator's router is not an
     * AppRouter.
     */
    override val binder: RoutingCarDetailsBinder by ViewModelLazy(
        RoutingCarDetailsBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(childCicerone.value.router)
                        .model(getArgs())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl by viewFrom {
        RoutingCarDetailsViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ChangeBottomSheetState is the only label, so every label moves the sheet to the state
        // number it carries.
        observe(binder.labelSubject) {
            when (it) {
                is RoutingCarDetailsView.UiLabel.ChangeBottomSheetState ->
                    bottomSheetSlider.changeBottomSheetState(it.newState)
            }
        }
    }
}

private const val COLLAPSED_HEIGHT_DP = 96
