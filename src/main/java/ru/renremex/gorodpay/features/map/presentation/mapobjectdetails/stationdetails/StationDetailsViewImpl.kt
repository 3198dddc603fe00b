/*
 * Renders a transit station details screen from a model and turns taps on it into store intents.
 * The view is built over a lazily resolved binding. The init block wires the close button, the
 * action buttons, the route count caption and both taxi widgets to dispatch calls, and adds a
 * divider decoration to the routes list. On each model update, render fills the title, the
 * pluralised route count, the action button states, the route number list and the taxi widgets.
 * Rows in the route list hold a reference back to this view, so a row tap dispatches through the
 * same channel as the buttons.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.GroupItemDecoration
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentStationDetailsBinding
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.Intent
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.setActionButtonState

class StationDetailsViewImpl(
    private val fragment: Fragment,
    binding: () -> FragmentStationDetailsBinding
) : BindingBackView<FragmentStationDetailsBinding, StationDetailsView.Model, Intent>(binding),
    StationDetailsView {

    /**
     * Resolves the binding factory once, on first access. The init block already touches it, so
     * the binding must be obtainable while this object is being constructed.
     */
    private val viewBinding by unsafeLazy(binding)
    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    /**
     * Created on the first render. It registers a single row type, whose creator gets this view so
     * row taps can dispatch OnRouteClicked.
     */
    private val routesNumberRecycler: Recycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig()
        config.row(RouteNumberRowViewHolderCreator(R.layout.item_route_number, this@StationDetailsViewImpl))
        Recycler(viewBinding.stationDetailsTransportRv, config.rows, callback, null)
    }

    init {
        // The close button takes the same back-press path as the system back gesture, so both end
        // in the same handling.
        viewBinding.stationDetailsCloseButton.setOnClickListener { processBackPressed(fragment) }
        // All divider sizes go through dp2px, so 1 dp and 16 dp become device pixels before the
        // decoration uses them.
        viewBinding.stationDetailsTransportRv.addItemDecoration(
            GroupItemDecoration(
                context.dp2px(DIVIDER_VERTICAL_OFFSET),
                context.dp2px(DIVIDER_PADDING_DP),
                context.dp2px(DIVIDER_PADDING_DP),
                ContextCompat.getColor(context, R.color.gpb_elements_four)
            )
        )
        // The boolean tells the store which favorite control was used: true for the small button,
        // false for the big one.
        viewBinding.stationDetailsActionButtons.favoriteSmallButton.setThrottleClickListener {
            dispatch(Intent.OnFavoriteButtonClick(true))
        }
        viewBinding.stationDetailsActionButtons.routeButton.setClickListener {
            dispatch(Intent.OnRouteButtonClick)
        }
        viewBinding.stationDetailsActionButtons.favoriteBigButton.setClickListener {
            dispatch(Intent.OnFavoriteButtonClick(false))
        }
        viewBinding.stationDetailsActionButtons.choosePointBigButton.setClickListener {
            dispatch(Intent.OnChoosePointButtonClick)
        }
        viewBinding.stationDetailsCaptionNum.setThrottleClickListener {
            dispatch(Intent.OnRoutesClicked)
        }
        // Both taxi widgets, compact and expanded, dispatch the same intent, so the store does not
        // know which one was tapped.
        viewBinding.stationDetailsTaxi.root.setTaxiButtonClickListener {
            dispatch(Intent.OnTaxiCLicked)
        }
        viewBinding.stationDetailsExpandedTaxi.root.setTaxiButtonClickListener {
            dispatch(Intent.OnTaxiCLicked)
        }
    }

    override fun processBackPressed(fragment: Fragment) {
        // The qualified super selects the StationDetailsView implementation over the one inherited
        // from BindingBackView.
        super<StationDetailsView>.processBackPressed(fragment)
    }

    override fun render(binding: FragmentStationDetailsBinding, model: StationDetailsView.Model) {
        viewBinding.stationDetailsTitle.text = model.station.name
        val numRoutes = model.station.routes.size
        // The count serves as both the plural selector and the format argument; for example, 3
        // routes picks the plural form for 3 and inserts 3 into it.
        viewBinding.stationDetailsCaptionNum.text = viewBinding.root.resources.getQuantityString(
            R.plurals.map_routes_plurals,
            numRoutes,
            numRoutes
        )
        renderActionButton(model.actionButtonsModel)
        routesNumberRecycler.submitData(model.routesNumber)
        // Taxi content is bound only when present. Visibility is set on every render, so a null
        // taxiItem hides both widgets and any content left from an earlier model.
        model.taxiItem?.let {
            viewBinding.stationDetailsTaxi.root.populate(it)
            viewBinding.stationDetailsExpandedTaxi.root.populate(it)
        }
        viewBinding.stationDetailsTaxi.root.visibility =
            if (model.taxiItem != null) View.VISIBLE else View.GONE
        viewBinding.stationDetailsExpandedTaxi.root.visibility =
            if (model.taxiItem != null) View.VISIBLE else View.GONE
    }

    /**
     * Maps each of the four button models to its control; choosePointButton drives the view named
     * choosePointBigButton.
     */
    private fun renderActionButton(actionButtonsModel: ActionButtonsModel) = with(viewBinding.stationDetailsActionButtons) {
        this.routeButton.setActionButtonState(actionButtonsModel.routeButton)
        this.favoriteSmallButton.setActionButtonState(actionButtonsModel.favoriteSmallButton)
        this.favoriteBigButton.setActionButtonState(actionButtonsModel.favoriteBigButton)
        this.choosePointBigButton.setActionButtonState(actionButtonsModel.choosePointButton)
    }
}

/**
 * Both values are in dp and are converted to pixels in init.
 */
private const val DIVIDER_PADDING_DP = 16
private const val DIVIDER_VERTICAL_OFFSET = 1
