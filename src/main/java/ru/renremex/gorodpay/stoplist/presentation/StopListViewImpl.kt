/*
 * Shows the stop-list screen by turning each model into view state, and turns taps, swipe-refresh
 * and back navigation into store intents. The list is a lazily built Recycler with two row types:
 * a header that expands or collapses a group, and a debt row. The init block wires the toolbar,
 * refresh container and payment layout once, so those listeners live for the whole view. After
 * that, each render call pushes the list first and then sets visibility, enabled and refreshing
 * flags from the same model.
 */
package ru.renremex.gorodpay.stoplist.presentation

import android.view.View

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.basestoplist.presentation.dto.StopListHeaderItem
import ru.renremex.gorodpay.basestoplist.presentation.view.StopListHeaderItemView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.stoplist.R
import ru.renremex.gorodpay.stoplist.databinding.FragmentStopListBinding
import ru.renremex.gorodpay.stoplist.domain.StopListStore
import ru.renremex.gorodpay.stoplist.presentation.dto.StopListDebtItem
import ru.renremex.gorodpay.stoplist.presentation.view.StopListDebtItemView

internal class StopListViewImpl(binding: () -> FragmentStopListBinding) :

    BindingBackView<FragmentStopListBinding, StopListView.Model, StopListStore.Intent>(binding),
    StopListView {

    /**
     * Filled from the binding provider on first use, which is needed because the constructor only
     * receives a function; init and the list adapter use this, while render uses the binding
     * passed to it.
     */
    private val viewBinding: FragmentStopListBinding by unsafeLazy(binding)

    override val onBackPressedEvent = StopListStore.Intent.OnBackPressed

    /**
     * Built on first access, normally the first render, so the row creators are registered once.
     * Each creator casts its item and view to one type and will throw if a row of another type
     * reaches its layout.
     */
    private val recycler: Recycler by unsafeLazy {
        val config = RecyclerConfig()

        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.stop_list_header_item_view) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val headerItem = item as StopListHeaderItem
                val headerView = view as StopListHeaderItemView
                headerView.setThrottleClickListener {
                    // Sends the header's current expansion state rather than a toggled one, so the
                    // store decides the new state; a header whose isExpanded is null ignores taps.
                    headerItem.isExpanded?.let { dispatch(StopListStore.Intent.OnExpandClicked(it)) }
                }
                headerView.populate(headerItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })

        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.stop_list_debt_item_view) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val debtItem = item as StopListDebtItem
                val debtView = view as StopListDebtItemView
                // The listener is set again on every populate, replacing the old one, so a
                // recycled view always dispatches the id and status of the debt it now shows.
                debtView.setThrottleClickListener {
                    dispatch(StopListStore.Intent.OnDebtClicked(debtItem.id, debtItem.paymentStatus))
                }
                debtView.populate(debtItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })

        Recycler(viewBinding.stopListRecycler, config.rows, SimpleDiffUtilItemCallback(), null)
    }

    init {
        with(viewBinding) {

            stopListToolbarLayout.setNavigationOnClickListener { dispatchBackPressed() }

            with(stopListSwipeRefreshContainer) {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener { dispatch(StopListStore.Intent.OnRefresh) }
            }

            with(paymentLayout) {
                setPaymentButtonClickListener { dispatch(StopListStore.Intent.OnStopListPayClicked) }
                showConfirmRecurrentPaymentAccept { dispatch(StopListStore.Intent.OnRecurrentAcceptClicked) }
                sePaymentChooseTypeButtonClickListener { dispatch(StopListStore.Intent.OnPaymentCardChoseButtonClick) }
            }

            // With no item animator, updates from submitData appear at once without change or move
            // animations.
            stopListRecycler.itemAnimator = null
        }
    }

    override fun scrollToBegin() {
        viewBinding.stopListRecycler.scrollToPosition(0)
    }

    override fun render(binding: FragmentStopListBinding, model: StopListView.Model) {

        recycler.submitData(model.debtItems)

        with(binding) {
            paymentLayout.populate(model.paymentTypeLayoutItem)

            // INVISIBLE keeps the content's layout space reserved, unlike GONE, so hiding it does
            // not shift the surrounding views.
            stopListContentLayout.visibility = if (model.isContentInvisible) View.INVISIBLE else View.VISIBLE
            stopListContentLayout.isEnabled = model.isContentEnabled

            stopListProgress.visibility = if (model.isLoading) View.VISIBLE else View.GONE

            with(stopListSwipeRefreshContainer) {
                isEnabled = model.isSwipeToRefreshEnable
                // The spinner follows the model, so it keeps spinning after a pull until a model
                // arrives with isRefreshing false.
                isRefreshing = model.isRefreshing
            }

            // The empty view is hidden with INVISIBLE, and its model is set only when non-null, so
            // while hidden it keeps the last empty state it was given.
            stopListEmpty.visibility = if (model.emptyState != null) View.VISIBLE else View.INVISIBLE
            model.emptyState?.let { stopListEmpty.setModel(it) }
        }
    }
}
