/*
 * Shows a station's details inside a bottom sheet and forwards the user's actions to the hosting
 * fragment. The binder is built from a Hilt component that receives the router chosen from the
 * screen arguments and the argument model. Once the view exists, the binder's labels are observed:
 * map and route requests go to the parent fragment, the sheet is expanded through the slider, and
 * links are opened as deeplinks. The lazy router and binder read injected fields, so they must not
 * be touched before injection has run.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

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
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentStationDetailsBinding
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsScreenModel
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestMapObjectListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.StationDetailsView.UiLabel
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

private const val EXPANDED_BOTTOM_PADDING = 16
private const val PARENT_TOP_SIZE = 11

@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
class StationDetailsFragment :
    Hilt_StationDetailsFragment<StationDetailsView>(R.layout.fragment_station_details) {

    @Inject
    internal lateinit var componentBuilder: StationDetailsComponentBuilder

    @Inject
    lateinit var childCicerone: Cicerone<AppRouter>

    @Inject
    lateinit var addFavoriteChildCicerone: AddFavoriteChildCicerone

    @Inject
    lateinit var choosePointChildCicerone: ChoosePointOnMapChildCicerone

    private val binding by viewBinding(FragmentStationDetailsBinding::bind)

    /**
     * Reads the screen model once, on first access, from the fragment's arguments, so those
     * arguments must be set before the router or the labels use it.
     */
    private val args by unsafeLazy { getArgs<StationDetailsScreenModel>() }

    /**
     * The add-favorite flag is checked first, so if both flags are true the add-favorite child
     * router is used; with neither flag set, the fragment's own child router is used.
     */
    private val router by lazy {
        when {
            args.isFromAddFavoriteOnMap -> addFavoriteChildCicerone.value.router
            args.isFromChoosePointOnMap -> choosePointChildCicerone.value.router
            else -> childCicerone.router
        }
    }

    /**
     * The providers are lambdas, so the binding is read only when the slider calls them, after the
     * view exists.
     */
    override val bottomSheetSlider: ExpandedBottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            0,
            collapsedDopHeight = PARENT_TOP_SIZE,
            expandedBottomPadding = EXPANDED_BOTTOM_PADDING,
            scrollableContainer = { binding.stationDetailsScrollView },
            collapsedViewsProvider = { binding.stationDetailsCollapsedLayout },
            expandedViewsProvider = { setOf(binding.stationDetailsExpandedContainer) }
        )
    }

    /**
     * The factory lambda runs only when the fragment's viewModelStore has no binder yet, so the
     * component is built once per store and survives configuration changes.
     */
    override val binder: StationDetailsBinder by ViewModelLazy(
        StationDetailsBinder::class,
        { viewModelStore },
        {
            val deps = EntryPoints.get(
                componentBuilder
                    .router(router)
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            )

            ViewModelFactory(deps.binder)
        }
    )

    override val viewImpl: StationDetailsViewImpl by viewFrom {
        StationDetailsViewImpl(this, ::binding)
    }

    /**
     * Labels are observed only after the base class has set up the view, because the handlers
     * touch the binding and the slider.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is UiLabel.RequestMapObjectDetails -> requestMapObjectDetails(it.id.value)

                is UiLabel.RequestBuildRoute -> requestBuildRoute()

                is UiLabel.RequestMapObjectFavorite -> requestMapObjectFavorite(
                    it.id.value,
                    it.isFavorite
                )

                is UiLabel.RequestChoosePoint -> requestChoosePoint(it.routePoint)

                is UiLabel.ExpandBottomSheet -> expandBottomSheet()

                is UiLabel.OpenYandexGo -> openDeeplink(it.url) {
                    // TODO: Сделать обработку ошибки
                }
            }
        }
    }

    /**
     * Moves the sheet to the expanded state through the slider instead of calling the behavior
     * directly.
     */
    private fun expandBottomSheet() = bottomSheetSlider.changeBottomSheetState(
        BottomSheetBehavior.STATE_EXPANDED
    )

    /**
     * If the parent fragment does not implement the listener, the safe cast gives null and the
     * request is silently dropped; the three request methods below behave the same way.
     */
    private fun requestMapObjectDetails(id: String) {
        (parentFragment as? ContainerRequestMapObjectListener)?.onMapObjectRequested(id)
    }

    private fun requestMapObjectFavorite(id: String, isFavorite: Boolean) {
        (parentFragment as? ContainerRequestMapObjectListener)
            ?.onFavoriteMapObjectRequested(id, isFavorite)
    }

    private fun requestBuildRoute() {
        (parentFragment as? ContainerRequestMapObjectListener)?.onBuildRouteRequested()
    }

    /**
     * Passes the route point unchanged so the parent decides which point is being chosen.
     */
    private fun requestChoosePoint(routePoint: RoutePoint) {
        (parentFragment as? ContainerRequestMapObjectListener)
            ?.onChoosePointRequested(routePoint)
    }

}
