/*
 * Hosts the route details bottom sheet and connects its view, binder and navigation. The binder is
 * built on first access: it takes the router chosen from the screen arguments and builds a
 * component for that router and those arguments. It is then kept in the fragment's viewModelStore.
 * Labels from the binder either go to the parent fragment as map-object requests or expand the
 * sheet through the slider.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.github.terrakok.cicerone.Cicerone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRouteDetailsBinding
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsScreenModel
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestMapObjectListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

private const val PARENT_TOP_SIZE = 11

private const val EXPANDED_BOTTOM_PADDING = 12

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
class RouteDetailsFragment : Hilt_RouteDetailsFragment<RouteDetailsView>(R.layout.fragment_route_details) {

    @Inject
    internal lateinit var componentBuilder: RouteDetailsComponentBuilder

    @Inject
    lateinit var childCicerone: Cicerone<AppRouter>

    @Inject
    lateinit var addFavoriteChildCicerone: AddFavoriteChildCicerone

    @Inject
    lateinit var choosePointChildCicerone: ChoosePointOnMapChildCicerone

    private val binding: FragmentRouteDetailsBinding by viewBinding(FragmentRouteDetailsBinding::bind)

    override val viewImpl: RouteDetailsViewImpl by viewFrom { RouteDetailsViewImpl(this, ::binding) }

    /**
     * Built lazily, with lambdas instead of views, so that binding is read only when the slider
     * calls them, not while the fragment is being constructed.
     */
    override val bottomSheetSlider: ExpandedBottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            0,
            PARENT_TOP_SIZE,
            EXPANDED_BOTTOM_PADDING,
            { binding.routeDetailsScrollView },
            { binding.routeDetailsRouteEndpointsRecyclerView },
            {
                setOf(
                    binding.routeDetailsExpandedDivider,
                    binding.routeDetailsDirectionRecyclerView,
                )
            }
        )
    }

    private val args: RouteDetailsScreenModel by unsafeLazy { getArgs() }

    /**
     * The add-favorite flag is checked first, so if both flags are set the add-favorite child
     * router wins. The shared child router is used only when neither flag is set.
     */
    private val router: AppRouter by lazy {
        when {
            args.isFromAddFavoriteOnMap -> addFavoriteChildCicerone.value.router
            args.isFromChoosePointOnMap -> choosePointChildCicerone.value.router
            else -> childCicerone.router
        }
    }

    /**
     * The factory lambda runs only when the store holds no RouteDetailsBinder yet. After that, the
     * same binder and the router it was built with are reused until the store is cleared.
     */
    override val binder: RouteDetailsBinder by ViewModelLazy(
        RouteDetailsBinder::class,
        { viewModelStore },
        {
            // Reading router here triggers its lazy selection. The arguments are read again
            // through getArgs() rather than through args.
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router)
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binderProvider)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every label kind gets its own branch, and the observer is registered after
        // super.onViewCreated.
        observe(binder.labelSubject) { label ->
            when (label) {
                is RouteDetailsView.UiLabel.RequestMapObject -> requestMapObject(label)
                is RouteDetailsView.UiLabel.RequestMapObjectFavorite ->
                    requestMapObjectFavorite(label)
                is RouteDetailsView.UiLabel.ChangeBottomSheetStateToExpanded ->
                    bottomSheetSlider.changeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * If the parent fragment does not implement ContainerRequestMapObjectListener, the safe cast
     * returns null and the request is silently dropped. The same applies to favorite requests
     * below.
     */
    private fun requestMapObject(label: RouteDetailsView.UiLabel.RequestMapObject) {
        (parentFragment as? ContainerRequestMapObjectListener)?.onMapObjectRequested(label.id.value)
    }

    private fun requestMapObjectFavorite(label: RouteDetailsView.UiLabel.RequestMapObjectFavorite) {
        (parentFragment as? ContainerRequestMapObjectListener)?.onFavoriteMapObjectRequested(label.id.value, label.isFavorite)
    }
}
