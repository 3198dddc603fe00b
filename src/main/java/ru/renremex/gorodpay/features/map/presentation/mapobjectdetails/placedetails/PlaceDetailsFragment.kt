/*
 * Shows a map place's details in an expandable bottom sheet. It reads a PlaceDetailsScreenModel
 * from the fragment arguments and picks a router from that model's flags. It then builds a Dagger
 * component from the router and the model, and takes the binder from that component. In
 * onViewCreated it observes the binder's labels: favorite, route and choose-point requests go to
 * the parent fragment, and a URL label opens a deeplink.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.github.terrakok.cicerone.Cicerone
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentPlaceDetailsBinding
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsScreenModel
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestMapObjectListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

private const val EXPANDED_BOTTOM_PADDING = 16

private const val PARENT_TOP_SIZE = 11

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
class PlaceDetailsFragment : Hilt_PlaceDetailsFragment<PlaceDetailsView>(
    R.layout.fragment_place_details
) {

    @Inject
    internal lateinit var componentBuilder: PlaceDetailsComponentBuilder

    @Inject
    lateinit var childCicerone: Cicerone<AppRouter>

    @Inject
    lateinit var addFavoriteChildCicerone: AddFavoriteChildCicerone

    @Inject
    lateinit var choosePointChildCicerone: ChoosePointOnMapChildCicerone

    private val binding: FragmentPlaceDetailsBinding by viewBinding {
        FragmentPlaceDetailsBinding.bind(it)
    }

    /**
     * Created lazily, and its providers are lambdas, so the binding is only read when the slider
     * asks for views. The expanded footer is the expanded layout only when the place has a
     * schedule; with no schedule it is null.
     */
    override val bottomSheetSlider: ExpandedBottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            0,
            PARENT_TOP_SIZE,
            EXPANDED_BOTTOM_PADDING,
            scrollableContainer = { binding.placeDetailsScrollView },
            collapsedViewsProvider = { binding.placeDetailsCollapsedLayout },
            expandedViewsProvider = {
                if (args.place.schedule != null) {
                    setOf(binding.placeDetailsExpandedLayout)
                } else {
                    null
                }
            }
        )
    }

    /**
     * Parsed once on first access. The slider, the router and the label handling all read this
     * same instance.
     */
    private val args: PlaceDetailsScreenModel by unsafeLazy { getArgs() }

    /**
     * The factory lambda runs only when viewModelStore does not already hold a PlaceDetailsBinder.
     * The component is therefore built once per store, and a recreated view reuses that binder.
     */
    override val binder: PlaceDetailsBinder by ViewModelLazy(
        PlaceDetailsBinder::class,
        { viewModelStore },
        {
            // Reads the arguments directly instead of going through args, so it gets the same
            // model without depending on that lazy property.
            val arg = getArgs<PlaceDetailsScreenModel>()
            val component = componentBuilder
                .router(router)
                .model(arg)
                .build()
            ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).getBinder())
        }
    )

    /**
     * The flags are checked in order, and the first true one wins. If both isFromAddFavoriteOnMap
     * and isFromChoosePointOnMap are true, the add-favorite router is used. If neither is set, the
     * injected childCicerone router is the fallback.
     */
    private val router: AppRouter by lazy {
        if (args.isFromAddFavoriteOnMap) {
            addFavoriteChildCicerone.value.router
        } else if (args.isFromChoosePointOnMap) {
            choosePointChildCicerone.value.router
        } else {
            childCicerone.router
        }
    }

    override val viewImpl: PlaceDetailsViewImpl by viewFrom { PlaceDetailsViewImpl(this) { binding } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is either forwarded to the parent or handled here. The fragment keeps no
        // state of its own for these events.
        observe(binder.labelSubject) { label ->
            when (label) {
                is PlaceDetailsView.UiLabel.RequestMapObjectFavorite -> {
                    requestMapObjectFavorite(
                        id = label.id,
                        isFavorite = label.isFavorite
                    )
                }

                is PlaceDetailsView.UiLabel.RequestBuildRoute -> {
                    requestBuildRoute()
                }

                is PlaceDetailsView.UiLabel.RequestChoosePoint -> {
                    requestChoosePoint(label.routePoint)
                }

                is PlaceDetailsView.UiLabel.OpenYandexGo -> {
                    // Opens the URL carried by the label, passing an empty trailing lambda, so the
                    // fragment takes no further action of its own.
                    openDeeplink(label.url) {}
                }
            }
        }
    }

    private fun requestMapObjectFavorite(id: MapObjectId, isFavorite: Boolean) {
        // A safe cast is used, so if the parent fragment does not implement
        // ContainerRequestMapObjectListener, the request is silently dropped.
        val listener = (parentFragment as? ContainerRequestMapObjectListener)
        listener?.onFavoriteMapObjectRequested(
            id = id.value,
            isFavorite = isFavorite
        )
    }

    private fun requestBuildRoute() {
        // Same rule as above: with a non-listener parent, the route request does nothing.
        val listener = (parentFragment as? ContainerRequestMapObjectListener)
        listener?.onBuildRouteRequested()
    }

    private fun requestChoosePoint(routePoint: RoutePoint) {
        // The chosen route point is handed to the parent unchanged. With a non-listener parent,
        // nothing happens.
        val listener = (parentFragment as? ContainerRequestMapObjectListener)
        listener?.onChoosePointRequested(routePoint = routePoint)
    }
}
