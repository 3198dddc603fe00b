/*
 * Shows a metro station's details and turns the user's taps into store intents. The init block
 * wires every click listener once, and each listener only dispatches an intent or hands back
 * handling to processBackPressed. render then fills the texts, colors, logo, taxi panels and
 * action buttons from the model. The info rows go to a lazily built Recycler that maps each item
 * type to its own row layout.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lansatec.recycler.Recycler
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentMetroStationDetailsBinding
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsStore
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.MetroLineBadgeItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.MetroLineBadgeView
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.TextInfoItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.TextInfoView
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.setActionButtonState
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColoredMetroLogo

/**
 * Vertical gap between info rows, in dp; init converts it to pixels.
 */
private const val ITEMS_PADDING = 28

internal class MetroStationDetailsViewImpl(
    private val fragment: Fragment,
    binding: () -> FragmentMetroStationDetailsBinding
) : BindingBackView<FragmentMetroStationDetailsBinding, MetroStationDetailsView.Model, MetroStationDetailsStore.Intent>(
    binding
), MetroStationDetailsView {

    /**
     * Taken from the provider on first access. The init block reads it straight away, so the
     * provider must already return a binding when this view is constructed.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * The close button also ends up here, because it calls processBackPressed rather than
     * dispatching its own intent.
     */
    override val onBackPressedEvent: MetroStationDetailsStore.Intent.OnBackPressed =
        MetroStationDetailsStore.Intent.OnBackPressed

    override fun processBackPressed(fragment: Fragment) {
        super<MetroStationDetailsView>.processBackPressed(fragment)
    }

    /**
     * Built on the first submitData in render. Each row's view is cast to a concrete class, so the
     * two layouts must inflate TextInfoView and MetroLineBadgeView, or binding throws
     * ClassCastException.
     */
    private val infoRecycler: Recycler by unsafeLazy {
        Recycler.create(viewBinding.metroStationDetailsInfoRecyclerView) {
            row<View, TextInfoItem>(R.layout.item_metro_station_details_info_text, { item ->
                (this as TextInfoView).populate(item)
            })
            row<View, MetroLineBadgeItem>(R.layout.item_metro_line_badge, { item ->
                val infoView = this as MetroLineBadgeView
                // Set again on every bind before populate, so a recycled badge row dispatches only
                // for the item it now shows.
                infoView.onBadgeClicked {
                    dispatch(MetroStationDetailsStore.Intent.OnMetroStationClicked(it))
                }
                infoView.populate(item)
            })
        }
    }

    init {
        // Throttled like the other small controls, so a quick double tap does not run back
        // handling twice.
        viewBinding.metroStationDetailsCloseButton.setThrottleClickListener {
            processBackPressed(fragment)
        }
        // Added only once, here. Adding it again would stack the spacing between rows.
        viewBinding.metroStationDetailsInfoRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(context.dp2px(ITEMS_PADDING), 0)
        )

        viewBinding.metroStationDetailsLineNum.setThrottleClickListener {
            dispatch(MetroStationDetailsStore.Intent.OnMetroLineClicked)
        }
        viewBinding.metroStationDetailsActionButtons.favoriteSmallButton.setThrottleClickListener {
            // The small favorite button sends navigateToEdit = true and the big one sends false,
            // so the store can tell the two buttons apart.
            dispatch(MetroStationDetailsStore.Intent.OnFavoriteButtonClick(isSmallButton = true))
        }
        // The big action buttons use setClickListener rather than setThrottleClickListener.
        viewBinding.metroStationDetailsActionButtons.routeButton.setClickListener {
            dispatch(MetroStationDetailsStore.Intent.OnRouteButtonClick)
        }
        viewBinding.metroStationDetailsActionButtons.favoriteBigButton.setClickListener {
            dispatch(MetroStationDetailsStore.Intent.OnFavoriteButtonClick(isSmallButton = false))
        }
        viewBinding.metroStationDetailsActionButtons.choosePointBigButton.setClickListener {
            dispatch(MetroStationDetailsStore.Intent.OnChoosePointButtonClick)
        }
        // The compact and expanded taxi panels send the same intent; they differ only in layout.
        viewBinding.metroStationDetailsTaxi.root.setTaxiButtonClickListener {
            dispatch(MetroStationDetailsStore.Intent.OnTaxiCLicked)
        }
        viewBinding.metroStationDetailsExpandedTaxi.root.setTaxiButtonClickListener {
            dispatch(MetroStationDetailsStore.Intent.OnTaxiCLicked)
        }
    }

    override fun render(binding: FragmentMetroStationDetailsBinding, model: MetroStationDetailsView.Model) {
        binding.metroStationDetailsTitle.text = model.metroStation.name

        binding.metroStationDetailsCaption.setText(
            when (model.metroStation.type) {
                MetroStation.Type.STATION -> R.string.map_metro_station
                MetroStation.Type.ENTRANCE -> R.string.map_metro_station_entrance
            }
        )
        // ResourceString values are turned into text at render time, using the current resources.
        binding.metroStationDetailsWorkHours.text = model.dayScheduleText.getString(context.resources)
        binding.metroStationDetailsIsWorkingText.text = model.isWorkingNowText.getString(context.resources)
        binding.metroStationDetailsIsWorkingText.setTextColor(
            ContextCompat.getColor(context, model.isWorkingNowColor)
        )

        val metroLogo = context.getColoredMetroLogo(model.metroStation.color)
        // The plural form is chosen by lineStationsCount, and the resulting text is set on the
        // line-number view.
        val stationsInLine = ResourceString.Quantity(
            R.plurals.map_station_plurals,
            model.metroStation.lineStationsCount
        )
        binding.metroStationDetailsMetroLogo.setImageDrawable(metroLogo)
        binding.metroStationDetailsLineName.text = model.metroStation.lineName
        binding.metroStationDetailsLineNum.text = stationsInLine.getString(context)

        // The panels are filled only when a taxi item exists. When it is null they are just hidden
        // and keep whatever content they showed last.
        model.taxiItem?.let { item ->
            binding.metroStationDetailsTaxi.root.populate(item)
            binding.metroStationDetailsExpandedTaxi.root.populate(item)
        }
        binding.metroStationDetailsTaxi.root.isVisible = model.taxiItem != null
        binding.metroStationDetailsExpandedTaxi.root.isVisible = model.taxiItem != null

        // Works on viewBinding, not on the binding passed to render.
        renderActionButton(model.actionButtonsModel)
        // Hands the whole info list to the Recycler on every render.
        infoRecycler.submitData(model.infoItems)
    }

    /**
     * Applies each ActionButtonsModel field to its matching button; choosePointBigButton takes its
     * state from choosePointButton.
     */
    private fun renderActionButton(actionButtonsModel: ActionButtonsModel) {
        with(viewBinding.metroStationDetailsActionButtons) {
            routeButton.setActionButtonState(actionButtonsModel.routeButton)
            favoriteSmallButton.setActionButtonState(actionButtonsModel.favoriteSmallButton)
            favoriteBigButton.setActionButtonState(actionButtonsModel.favoriteBigButton)
            choosePointBigButton.setActionButtonState(actionButtonsModel.choosePointButton)
        }
    }
}
