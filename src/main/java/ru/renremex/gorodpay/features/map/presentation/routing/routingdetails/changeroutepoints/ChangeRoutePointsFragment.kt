/*
 * Shows a screen for changing route points inside a fixed bottom sheet, and connects its MVI view,
 * binder and store. The binder is created lazily by a component that is given the child map router
 * and the screen model from the fragment arguments. Injected fields and arguments must therefore
 * be ready before the binder is first used. The view sends intents to the store. Labels that come
 * back through the binder are passed to the parent fragment as a request to change the route
 * points.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints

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
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentChangeRoutePointsBinding
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestRoutingListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.FixedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

/**
 * Collapsed height in dp. It is converted to pixels when the slider is created.
 */
private const val COLLAPSED_STATE_HEIGHT = 20

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
class ChangeRoutePointsFragment :
    Hilt_ChangeRoutePointsFragment<ChangeRoutePointsView>(R.layout.fragment_change_route_points) {

    @Inject
    lateinit var childCicerone: RoutingMapChildCicerone

    @Inject
    internal lateinit var componentBuilder: ChangeRoutePointsComponentBuilder

    private val binding by viewBinding(FragmentChangeRoutePointsBinding::bind)

    /**
     * Created lazily, so the slider and its back callback are only built on first use. A back
     * press on the sheet sends OnBackPressed to the store instead of closing the sheet directly.
     */
    override val bottomSheetSlider by lazy {
        FixedBottomSheetSlider({
            viewImpl.dispatch(ChangeRoutePointsStore.Intent.OnBackPressed)
        }, COLLAPSED_STATE_HEIGHT.dp2px())
    }

    override val binder: ChangeRoutePointsBinder by ViewModelLazy(
        ChangeRoutePointsBinder::class,
        { viewModelStore },
        {
            // Runs inside the factory lambda, so injected fields are set by the time the binder is
            // first requested. ViewModelLazy only calls the factory when the view model store has
            // no binder yet.
            val component =
                componentBuilder.router(childCicerone.value.router)
                    .model(
                        getArgs<ChangeRoutePointsScreenModel>()
                    )
                    .build()
            // The binder is taken from the built component through a Hilt entry point, not
            // injected into the fragment.
            val featureEntryPoint = EntryPoints.get(component, FeatureEntryPoint::class.java)
            ViewModelFactory(featureEntryPoint.binder)
        }
    )

    /**
     * The binding is passed as a function reference, so the view reads the current binding each
     * time it needs it.
     */
    override val viewImpl: ChangeRoutePointsViewImpl by viewFrom {
        ChangeRoutePointsViewImpl(::binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is handled once. The only label, OnChangePointsRequest, is passed on to the
        // parent.
        observe(binder.labelSubject) { label ->
            when (label) {
                is ChangeRoutePointsView.UiLabel.OnChangePointsRequest -> requestChangePoints(label.points)
            }
        }
    }

    private fun requestChangePoints(points: RoutePoints) {
        // If there is no parent, or it is not a ContainerRequestRoutingListener, the request is
        // silently dropped.
        parentFragment.let { it as? ContainerRequestRoutingListener }
            ?.onChangePointsRequested(points)
    }
}
