/*
 * Declares private animation-duration and snackbar-margin constants for the timetable view
 * implementation.
 * Shows the train timetable screen from a TimeTableView.Model and turns user gestures into
 * TimeTableStore intents. The init block attaches every control's listener once, and each listener
 * only dispatches an intent. render then applies the whole model to the binding on each update,
 * including handing list items to a lazily built Recycler. That Recycler maps three item layouts
 * plus a progress row to populate callbacks, and two of them dispatch intents from inside list
 * rows. Date changes also start a delayed scroll to the top on a main-thread coroutine scope.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.dravotra.mvi.backpress.BindingBackView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.buttonutils.doOnCheckedUpdated
import ru.renremex.gorodpay.coreui.utils.viewutils.showSnackBar
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTimeTableBinding
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore
import ru.renremex.gorodpay.trainticket.presentation.model.FavoriteSnackBarState
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.ShowDispatchedTrainsItem
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.ShowDispatchedTrainsItemView
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.TimeTableDiffUtilCallback
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.TimeTableItem
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.populate
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.populatePayload
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.setOnRouteClicked
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ItemDecorationItem
import ru.renremex.gorodpay.trainticket.presentation.view.DecoratorItemView

private const val ANIMATION_DURATION = 300L
private const val SNACK_BAR_MARGIN = 90
private const val SNACK_BAR_MARGIN_DEFAULT = 46

class TimeTableViewImpl(binding: () -> FragmentTimeTableBinding) :
    BindingBackView<FragmentTimeTableBinding, TimeTableView.Model, TimeTableStore.Intent>(binding),
    TimeTableView {

    /**
     * Uses the Main dispatcher, so the delayed scroll in scrollToTop touches the RecyclerView on
     * the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Resolved lazily from the same provider passed to the base class; init and snackBar read it,
     * while render works on the binding it receives as a parameter.
     */
    private val viewBinding by unsafeLazy(binding)
    override val onBackPressedEvent = TimeTableStore.Intent.OnBackPressed

    /**
     * Built on first use, which is the submitData call in the first render, so recyclerView must
     * already be inflated by then.
     */
    private val recycler by unsafeLazy {
        val config = RecyclerConfig().apply {
            // The click listener is set again on every populate, so a recycled view always
            // dispatches for the row it now shows; the intent carries no argument.
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_show_dispatched_trains) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    // Both casts assume this layout is only ever paired with
                    // ShowDispatchedTrainsItem; any other item type would throw
                    // ClassCastException.
                    val showItem = item as ShowDispatchedTrainsItem
                    val showItemView = view as ShowDispatchedTrainsItemView
                    showItemView.onDispatchedTrainsClick {
                        dispatch(TimeTableStore.Intent.OnDispatchedTrainsClicked)
                    }
                    showItemView.populate(showItem)
                }

                // Clear, focus and payload callbacks do nothing, so this row changes only through
                // a full populate.
                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
            })
            // Both listeners capture the id of the item being bound and are replaced on each
            // populate, so a recycled row reports its current id and not a stale one.
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_timetable) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    val timeTableItem = item as TimeTableItem
                    val timetableItem = view as LinearLayout
                    timetableItem.setOnClickListener {
                        dispatch(TimeTableStore.Intent.OnTimeTableTicketClicked(timeTableItem.timeTableItemData.id))
                    }
                    timetableItem.setOnRouteClicked {
                        dispatch(TimeTableStore.Intent.OnBuildRouteClicked(timeTableItem.timeTableItemData.id))
                    }
                    timetableItem.populate(timeTableItem)
                }

                // The payload argument is unused; the view is refreshed from the item itself, and
                // the click listeners stay as set by the last full populate.
                override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                    (view as LinearLayout).populatePayload(item as TimeTableItem)
                }

                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit
            })
            // A display-only row with no listeners, so it never dispatches intents.
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_decoration_item) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    val decorationItem = item as ItemDecorationItem
                    val decorationItemView = view as DecoratorItemView
                    decorationItemView.populate(decorationItem)
                }

                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
            })
            // The progress row is registered by layout alone and has no populate logic.
            row(R.layout.item_list_progress)
        }
        Recycler(
            viewBinding.recyclerView,
            config.rows,
            TimeTableDiffUtilCallback(),
            null
        )
    }

    /**
     * Every field is set on each call, so one model fully decides the screen whatever was shown
     * before.
     */
    override fun render(
        binding: FragmentTimeTableBinding,
        model: TimeTableView.Model
    ) {
        binding.swipeRefreshContainer.isRefreshing = model.isRefreshing
        binding.swipeRefreshContainer.isEnabled = model.isRefreshAllowed
        // isInvisible keeps the refresh container's layout space while the fullscreen loader is
        // shown, unlike isGone below.
        binding.swipeRefreshContainer.isInvisible = model.isFullscreenLoaderVisible
        recycler.submitData(model.listItems)
        // Example: loader true and error hidden gives a hidden list and a visible loader; loader
        // false and error hidden shows the list; error shown hides the list whatever the loader
        // does.
        binding.recyclerView.isVisible = !model.isFullscreenLoaderVisible && model.isErrorStateNotVisible
        binding.errorEmptyView.isVisible = !model.isErrorStateNotVisible
        // The error state is only applied when non-null, so otherwise the view keeps the last
        // state it was given.
        model.errorState?.also { binding.errorEmptyView.setState(it) }
        binding.loader.isVisible = model.isFullscreenLoaderVisible
        // In the back-ticket flow the from/to picker and the switch are hidden, and a plain text
        // line of the back route is shown instead.
        binding.fromToView.isGone = model.isBackTicketFlow
        binding.fromToView.populate(model.fromToModel)
        binding.backFromTo.isVisible = model.isBackTicketFlow
        binding.backFromTo.text = model.fromToBackText.getString(context)
        binding.switchLayout.root.isGone = model.isBackTicketFlow
        binding.dispatchDateView.populate(model.dispatchDate)
        binding.paymentButtonLayout.isGone = !model.isBuyTicketButtonVisible
        binding.actionBuy.setText(model.buyTicketButtonText.getString(context))
        // A snack bar appears on every render whose model carries a non-null state, so the message
        // repeats for as long as later models keep it set.
        model.favoriteSnackBarState?.also { snackBar(it, model.isBuyTicketButtonVisible) }
        binding.toolbarTitle.text = model.toolbarTitle.getString(context)
        binding.toolbarIsFavorite.setImageResource(
            if (model.isFavorite)
                R.drawable.ic_favorites_filled
            else
                R.drawable.ic_favorites
        )
    }

    private fun snackBar(
        state: FavoriteSnackBarState,
        isBuyTicketButtonVisible: Boolean
    ) {
        // Both enum cases are covered, so the when needs no else branch.
        val message = when (state) {
            FavoriteSnackBarState.Added -> R.string.timetable_snack_bar_add_to_favorite
            FavoriteSnackBarState.Deleted -> R.string.timetable_snack_bar_delete_from_favorite
        }

        viewBinding.root.showSnackBar(
            title = message,
            icon = R.drawable.ic_info_inverse_16,
            textColor = R.color.gpb_background_primary,
            bottomMargin = if (isBuyTicketButtonVisible) SNACK_BAR_MARGIN else SNACK_BAR_MARGIN_DEFAULT
        )
    }

    /**
     * Runs at construction and reads viewBinding, so the binding provider must already return an
     * inflated binding then.
     */
    init {
        viewBinding.toolbar.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.swipeRefreshContainer.setColorSchemeResources(R.color.gpb_text_accent)
        viewBinding.swipeRefreshContainer.setOnRefreshListener { dispatch(TimeTableStore.Intent.OnRefresh) }
        viewBinding.fromToView.setOnRouteUpdatedClick { dispatch(TimeTableStore.Intent.OnRotateClicked) }
        viewBinding.fromToView.setOnFromClick { dispatch(TimeTableStore.Intent.OnToFromClicked(FromToType.FROM)) }
        viewBinding.fromToView.setOnToClick { dispatch(TimeTableStore.Intent.OnToFromClicked(FromToType.TO)) }
        // Both date listeners dispatch first and then ask for a delayed scroll back to the first
        // row.
        viewBinding.dispatchDateView.setOnDateSelectedListener {
            dispatch(TimeTableStore.Intent.OnDateSelected(it))
            scrollToTop(viewBinding.recyclerView)
        }
        viewBinding.dispatchDateView.setOnSelectDateClickListener {
            dispatch(TimeTableStore.Intent.OnSelectDateClicked)
            scrollToTop(viewBinding.recyclerView)
        }
        viewBinding.actionBuy.setOnClickAction { dispatch(TimeTableStore.Intent.OnBuyTicketClicked) }
        viewBinding.errorEmptyView.setAction { dispatch(TimeTableStore.Intent.OnRetry) }

        viewBinding.toolbarIsFavorite.setOnClickListener {
            dispatch(TimeTableStore.Intent.UpdateIsFavorites)
        }

        // The subtitle fades to alpha 1 or 0 over 300 ms; the intent below is dispatched right
        // away, without waiting for the animation.
        viewBinding.switchLayout.switchBackTicket.doOnCheckedUpdated { checked ->
            val isBackTicketChecked = checked == true
            viewBinding.switchLayout.switchSubtitle.animate()
                .alpha(
                    if (isBackTicketChecked) {
                        1f
                    } else {
                        0f
                    }
                )
                .setDuration(ANIMATION_DURATION)
                .withStartAction {
                    // Made visible at the start when checked, so the fade-in can be seen from
                    // alpha 0.
                    if (isBackTicketChecked) {
                        viewBinding.switchLayout.switchSubtitle.isVisible = true
                    }
                }
                .withEndAction {
                    // Set to gone only at the end when unchecked, so the fade-out finishes before
                    // the view leaves the layout.
                    if (!isBackTicketChecked) {
                        viewBinding.switchLayout.switchSubtitle.isGone = true
                    }
                }

            dispatch(TimeTableStore.Intent.OnSwitchStateChanged(isBackTicketChecked))
        }
    }

    /**
     * Each call launches its own coroutine, so quick repeated date changes queue several scrolls,
     * each one starting 200 ms after its dispatch.
     */
    private fun scrollToTop(recyclerView: RecyclerView) {
        scope.launch {
            delay(200)
            recyclerView.smoothScrollToPosition(0)
        }
    }
}
