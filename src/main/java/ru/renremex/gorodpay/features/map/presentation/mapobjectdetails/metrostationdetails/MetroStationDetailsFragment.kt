/*
 * Shows a metro station's details in a bottom sheet that expands over the map. Hilt injects a
 * component builder and three navigation holders, and the screen arguments decide which router the
 * feature component receives. That component supplies the binder, which is kept as a ViewModel.
 * Once the view exists, the fragment observes the binder's labels: detail, favorite, route and
 * point-choice requests go to the parent fragment, and url labels open as deeplinks. The slider
 * and view implementation reach the binding through lambdas or references, so the binding is read
 * only when they are invoked.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails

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
import ru.renremex.gorodpay.features.map.databinding.FragmentMetroStationDetailsBinding
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsScreenModel
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestMapObjectListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.ExpandedBottomSheetSlider
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetFragment

private const val EXPANDED_BOTTOM_PADDING = 16
private const val PARENT_TOP_SIZE = 11

/**
 * Фрагмент, содержащий детали станции метро
 */
@AndroidEntryPoint(BaseChildBottomSheetFragment::class)
internal class MetroStationDetailsFragment : Hilt_MetroStationDetailsFragment<MetroStationDetailsView>(
    R.layout.fragment_metro_station_details
) {

    @Inject
    internal lateinit var componentBuilder: MetroStationDetailsComponentBuilder

    /**
     * Used only when the arguments mark the screen as opened from adding a favorite on the map.
     */
    @Inject
    lateinit var addFavoriteChildCicerone: AddFavoriteChildCicerone

    @Inject
    lateinit var choosePointChildCicerone: ChoosePointOnMapChildCicerone

    /**
     * Fallback navigation source when neither argument flag is set.
     */
    @Inject
    lateinit var childCicerone: Cicerone<AppRouter>

    private val binding: FragmentMetroStationDetailsBinding by viewBinding(FragmentMetroStationDetailsBinding::bind)

    /**
     * The lambdas defer every binding lookup until the slider calls them, so building the slider
     * early does not touch the view. The two constants are passed straight into the slider
     * constructor.
     */
    override val bottomSheetSlider: ExpandedBottomSheetSlider by lazy {
        ExpandedBottomSheetSlider(
            0,
            PARENT_TOP_SIZE,
            EXPANDED_BOTTOM_PADDING,
            { binding.metroStationDetailsScrollView },
            { binding.metroStationDetailsCollapsedLayout },
            { setOf(binding.metroStationDetailsExpandedLayout) }
        )
    }

    private val args: MetroStationDetailsScreenModel by unsafeLazy { getArgs() }

    /**
     * The flags are checked in order, so if both isFromAddFavoriteOnMap and isFromChoosePointOnMap
     * are true, the add-favorite router wins.
     */
    private val router by lazy {
        when {
            args.isFromAddFavoriteOnMap -> addFavoriteChildCicerone.value.router
            args.isFromChoosePointOnMap -> choosePointChildCicerone.value.router
            else -> childCicerone.router
        }
    }

    /**
     * Keyed on this fragment's viewModelStore, so the binder and its component are created once
     * and retained across configuration changes rather than rebuilt per view.
     */
    override val binder: MetroStationDetailsBinder by ViewModelLazy(
        MetroStationDetailsBinder::class,
        { viewModelStore },
        {
            // The component receives the router chosen above and the screen model read again with
            // getArgs(); the entry point then exposes the binder, which the factory hands to the
            // ViewModel machinery.
            val binder = EntryPoints.get(
                componentBuilder.router(router).model(getArgs()).build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binder)
        }
    )

    /**
     * Passing a property reference lets the view implementation resolve the binding on each access
     * instead of capturing one instance.
     */
    override val viewImpl by viewFrom {
        MetroStationDetailsViewImpl(
            fragment = this,
            binding = ::binding
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every label is routed to a parent callback except the url label, which opens a deeplink
        // with an empty callback.
        observe(binder.labelSubject) {
            when (it) {
                is MetroStationDetailsView.UiLabel.RequestMapObjectDetails -> requestMapObjectDetails(it.id.value)
                is MetroStationDetailsView.UiLabel.RequestBuildRoute -> requestBuildRoute()
                is MetroStationDetailsView.UiLabel.RequestMapObjectFavorite -> requestMapObjectFavorite(it.id.value, it.isFavorite)
                is MetroStationDetailsView.UiLabel.RequestChoosePoint -> requestChoosePoint(it.routePoint)
                is MetroStationDetailsView.UiLabel.OpenYandexGo -> openDeeplink(
                    it.url
                ) {}
            }
        }
    }

    /**
     * If the parent does not implement ContainerRequestMapObjectListener, the safe cast yields
     * null and the request is silently dropped; the other request methods behave the same way.
     */
    private fun requestMapObjectDetails(id: String) {
        (parentFragment as? ContainerRequestMapObjectListener)?.onMapObjectRequested(id)
    }

    private fun requestMapObjectFavorite(id: String, isFavorite: Boolean) {
        (parentFragment as? ContainerRequestMapObjectListener)?.onFavoriteMapObjectRequested(
            id, isFavorite
        )
    }

    private fun requestBuildRoute() {
        (parentFragment as? ContainerRequestMapObjectListener)?.onBuildRouteRequested()
    }

    private fun requestChoosePoint(routePoint: RoutePoint) {
        (parentFragment as? ContainerRequestMapObjectListener)?.onChoosePointRequested(routePoint)
    }
}
