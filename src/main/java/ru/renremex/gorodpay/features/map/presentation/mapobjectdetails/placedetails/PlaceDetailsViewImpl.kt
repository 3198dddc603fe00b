/*
 * Declares file-private spacing values: zero at the edges, eight for inner gaps.
 * Shows the details of a place on the map in two mirrored layouts, a collapsed one and an expanded
 * one, and turns the user's taps into PlaceDetailsStore intents through dispatch. The init block
 * wires every button once, in both layouts, to the same intents, so the store cannot tell which
 * layout was tapped. After that, render copies each PlaceDetailsView.Model field into the matching
 * views of both layouts and hands the schedule items to a recycler that is built lazily. The
 * binding factory is first used during construction, so it must already return a binding when this
 * view is created.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentPlaceDetailsBinding
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsStore
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view.PlaceDetailsScheduleItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view.PlaceDetailsScheduleItemView
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.setActionButtonState

private const val EDGE_SPACING = 0
private const val INNER_SPACING = 8

class PlaceDetailsViewImpl(
    private val fragment: Fragment,
    binding: () -> FragmentPlaceDetailsBinding
) : BindingBackView<
        FragmentPlaceDetailsBinding,
        PlaceDetailsView.Model,
        PlaceDetailsStore.Intent,
        >(binding),
    PlaceDetailsView {

    /**
     * Resolved from the factory on first access and reused afterwards. The init block touches it
     * first, so every later read returns the same binding instance.
     */
    private val viewBinding: FragmentPlaceDetailsBinding by unsafeLazy { binding() }

    /**
     * Constant intent that the back-handling base sends to the store when back is pressed.
     */
    override val onBackPressedEvent: PlaceDetailsStore.Intent.OnBackPressed =
        PlaceDetailsStore.Intent.OnBackPressed

    /**
     * Built on first access, which is the submitData call at the end of render. It has a single
     * row type, so every list item goes through the one creator below.
     */
    private val scheduleRecycler: Recycler by unsafeLazy {
        Recycler(
            viewBinding.placeDetailsExpandedScheduleRv,
            RecyclerConfig().apply {
                row(
                    object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_place_details_schedule) {
                        override fun populate(
                            view: View,
                            item: BaseListItem,
                            listener: BaseViewHolderActionListener?
                        ) {
                            // Both casts assume a fixed pairing: every submitted item must be a
                            // PlaceDetailsScheduleItem, and item_place_details_schedule must
                            // inflate a PlaceDetailsScheduleItemView. Any other item or layout
                            // throws ClassCastException here.
                            with(item as PlaceDetailsScheduleItem) {
                                (view as PlaceDetailsScheduleItemView).apply {
                                    // The click handler is set again on every bind, before
                                    // populate. A recycled row that is rebound to another day
                                    // therefore reports that day's dayOfWeek and not the day it
                                    // showed before.
                                    onItemClicked { dispatch(PlaceDetailsStore.Intent.OnScheduleItemClick(item.dayOfWeek)) }
                                    populate(item)
                                }
                            }
                        }

                        // Payload binds change nothing. A row's content only changes when populate
                        // runs for it.
                        override fun populatePayload(
                            view: View,
                            item: BaseListItem,
                            payload: Any
                        ) {
                            //NO_IMPL
                        }

                        override fun focusItem(view: View) {
                            //NO_IMPL
                        }

                        override fun clearItem(view: View) {
                            //NO_IMPL
                        }

                    }
                )
            }.rows,
            SimpleDiffUtilItemCallback(),
            null,
        )
    }

    init {
        // The close button goes through the same back handling as the system back action, so both
        // paths produce the same outcome.
        viewBinding.placeDetailsCloseButton.setOnClickListener {
            processBackPressed(fragment)
        }

        // The decoration is added only once, here. Each addItemDecoration call stacks another
        // decoration, so adding it inside render would widen the gaps with every model. The
        // spacing is 8dp and 0dp.
        viewBinding.placeDetailsExpandedScheduleRv.addItemDecoration(
            HorizontalSpacingDecoration(
                8.dp2px(),
                0.dp2px()
            )
        )

        // The Boolean argument tells the two favorite buttons apart: the small ones send true and
        // the big ones below send false. Only the small buttons use the throttled listener.
        viewBinding.placeDetailsCollapsedActionButtons.favoriteSmallButton.setThrottleClickListener {
            dispatch(PlaceDetailsStore.Intent.OnFavoriteButtonClick(true))
        }

        viewBinding.placeDetailsExpandedActionButtons.favoriteSmallButton.setThrottleClickListener {
            dispatch(PlaceDetailsStore.Intent.OnFavoriteButtonClick(true))
        }

        // Both route buttons send the same object intent, which carries no data.
        viewBinding.placeDetailsCollapsedActionButtons.routeButton.setClickListener {
            dispatch(PlaceDetailsStore.Intent.OnRouteButtonClick)
        }

        viewBinding.placeDetailsExpandedActionButtons.routeButton.setClickListener {
            dispatch(PlaceDetailsStore.Intent.OnRouteButtonClick)
        }

        viewBinding.placeDetailsCollapsedActionButtons.favoriteBigButton.setClickListener {
            dispatch(PlaceDetailsStore.Intent.OnFavoriteButtonClick(false))
        }

        viewBinding.placeDetailsExpandedActionButtons.favoriteBigButton.setClickListener {
            dispatch(PlaceDetailsStore.Intent.OnFavoriteButtonClick(false))
        }

        viewBinding.placeDetailsCollapsedActionButtons.choosePointBigButton.setClickListener {
            dispatch(PlaceDetailsStore.Intent.OnChoosePointButtonClick)
        }

        viewBinding.placeDetailsExpandedActionButtons.choosePointBigButton.setClickListener {
            dispatch(PlaceDetailsStore.Intent.OnChoosePointButtonClick)
        }

        // The taxi views are wired even when they are hidden; render shows them only when the
        // model has a taxiItem.
        viewBinding.placeDetailsCollapsedTaxi.root.setTaxiButtonClickListener {
            dispatch(PlaceDetailsStore.Intent.OnTaxiCLicked)
        }

        viewBinding.placeDetailsExpandedTaxi.root.setTaxiButtonClickListener {
            dispatch(PlaceDetailsStore.Intent.OnTaxiCLicked)
        }
    }

    /**
     * Writes every visible field into both layouts. Only the collapsed name gets a line limit from
     * the model; the expanded name is left unbounded.
     */
    override fun render(binding: FragmentPlaceDetailsBinding, model: PlaceDetailsView.Model) {
        binding.placeDetailsCollapsedName.text = model.name.getString(context)
        binding.placeDetailsCollapsedName.maxLines = model.collapsedNameMaxLines

        binding.placeDetailsExpandedName.text = model.name.getString(context)

        val captionString = model.caption?.getString(context)
        val addressString = model.address?.getString(context)

        // Blank strings count as missing. With address "Main St 1" and caption "Cafe", both rows
        // show "Main St 1 • Cafe". With only one of the two present, that one is shown alone. With
        // neither, both address rows are hidden.
        when {
            !captionString.isNullOrBlank() && !addressString.isNullOrBlank() -> {
                binding.placeDetailsCollapsedAddress.visibility = View.VISIBLE
                binding.placeDetailsCollapsedAddress.text = "$addressString • $captionString"
                binding.placeDetailsExpandedAddress.visibility = View.VISIBLE
                binding.placeDetailsExpandedAddress.text = "$addressString • $captionString"
            }
            captionString.isNullOrBlank() && !addressString.isNullOrBlank() -> {
                binding.placeDetailsCollapsedAddress.visibility = View.VISIBLE
                binding.placeDetailsCollapsedAddress.text = addressString
                binding.placeDetailsExpandedAddress.visibility = View.VISIBLE
                binding.placeDetailsExpandedAddress.text = addressString
            }
            !captionString.isNullOrBlank() && addressString.isNullOrBlank() -> {
                binding.placeDetailsCollapsedAddress.visibility = View.VISIBLE
                binding.placeDetailsCollapsedAddress.text = captionString
                binding.placeDetailsExpandedAddress.visibility = View.VISIBLE
                binding.placeDetailsExpandedAddress.text = captionString
            }
            else -> {
                binding.placeDetailsCollapsedAddress.visibility = View.GONE
                binding.placeDetailsExpandedAddress.visibility = View.GONE
            }
        }

        binding.placeDetailsCollapsedPoint.text = model.point.getString(context)
        binding.placeDetailsExpandedPoint.text = model.point.getString(context)

        // The view is visible only when workNow is non-null. Its text is set to null when workNow
        // is absent.
        binding.placeDetailsExpandedWorkNow.visibility = model.workNow?.let { View.VISIBLE }
            ?: View.GONE
        binding.placeDetailsExpandedWorkNow.text = model.workNow?.getString(context)
        // workNowColor is a color resource id resolved against the context. When it is null, the
        // text color is not touched and keeps the last color that was set.
        model.workNowColor?.let {
            binding.placeDetailsExpandedWorkNow.setTextColor(
                ContextCompat.getColor(
                    context,
                    it
                )
            )
        }

        // The title and the list are shown or hidden together, both based on whether scheduleItems
        // is empty.
        binding.placeDetailsExpandedScheduleTitle.visibility = if (model.scheduleItems.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.placeDetailsExpandedScheduleRv.visibility = if (model.scheduleItems.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // currentSchedule has its own text view and is independent of the list. It can show even
        // when scheduleItems is empty.
        binding.placeDetailsExpandedScheduleText.visibility = model.currentSchedule?.let {
            View.VISIBLE
        } ?: View.GONE
        binding.placeDetailsExpandedScheduleText.text = model.currentSchedule?.getString(context)

        // The taxi views are populated only when taxiItem is present. When it is null, the
        // visibility lines below hide them and leave their earlier content in place.
        model.taxiItem?.let { taxiItem -> binding.placeDetailsCollapsedTaxi.root.populate(taxiItem) }
        model.taxiItem?.let { taxiItem -> binding.placeDetailsExpandedTaxi.root.populate(taxiItem) }
        binding.placeDetailsCollapsedTaxi.root.visibility =
            if (model.taxiItem == null) View.GONE else View.VISIBLE
        binding.placeDetailsExpandedTaxi.root.visibility =
            if (model.taxiItem == null) View.GONE else View.VISIBLE

        // Each button state is applied to both layouts through viewBinding rather than through the
        // binding parameter.
        renderActionButton(model.actionButtonsModel)

        // Comes last and passes the whole list each time. SimpleDiffUtilItemCallback decides which
        // rows change, and the first call is what builds the recycler.
        scheduleRecycler.submitData(model.scheduleItems)
    }

    /**
     * Explicitly picks the PlaceDetailsView implementation among the supertypes. The close button
     * in init calls this method too.
     */
    override fun processBackPressed(fragment: Fragment) {
        super<PlaceDetailsView>.processBackPressed(fragment)
    }

    /**
     * Maps each field of ActionButtonsModel to the button of the same role in both button groups.
     * choosePointButton drives choosePointBigButton.
     */
    private fun renderActionButton(actionButtonsModel: ActionButtonsModel) {
        viewBinding.placeDetailsCollapsedActionButtons.routeButton.setActionButtonState(
            actionButtonsModel.routeButton
        )
        viewBinding.placeDetailsCollapsedActionButtons.favoriteSmallButton.setActionButtonState(
            actionButtonsModel.favoriteSmallButton
        )
        viewBinding.placeDetailsCollapsedActionButtons.favoriteBigButton.setActionButtonState(
            actionButtonsModel.favoriteBigButton
        )
        viewBinding.placeDetailsCollapsedActionButtons.choosePointBigButton.setActionButtonState(
            actionButtonsModel.choosePointButton
        )
        viewBinding.placeDetailsExpandedActionButtons.routeButton.setActionButtonState(
            actionButtonsModel.routeButton
        )
        viewBinding.placeDetailsExpandedActionButtons.favoriteSmallButton.setActionButtonState(
            actionButtonsModel.favoriteSmallButton
        )
        viewBinding.placeDetailsExpandedActionButtons.favoriteBigButton.setActionButtonState(
            actionButtonsModel.favoriteBigButton
        )
        viewBinding.placeDetailsExpandedActionButtons.choosePointBigButton.setActionButtonState(
            actionButtonsModel.choosePointButton
        )
    }

}
