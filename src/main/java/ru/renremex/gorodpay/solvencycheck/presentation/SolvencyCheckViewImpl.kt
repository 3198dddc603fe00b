/*
 * Connects the solvency-check screen's views to SolvencyCheckStore in both directions. User
 * actions become store intents through dispatch: toolbar back, pull-to-refresh, the payment
 * button, recurrent-payment accept, and taps on list headers and debt rows. render applies each
 * Model to the list, payment layout, content area, progress, swipe-refresh and empty state. The
 * init block wires listeners once at construction, so the binding provider must already return a
 * binding by then. The list adapter is built lazily on the first render.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import android.view.View
import androidx.core.view.isVisible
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
import ru.renremex.gorodpay.solvencycheck.R
import ru.renremex.gorodpay.solvencycheck.databinding.FragmentSolvencyCheckBinding
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore
import ru.renremex.gorodpay.solvencycheck.presentation.dto.SolvencyCheckDebtItem
import ru.renremex.gorodpay.solvencycheck.presentation.view.SolvencyCheckDebtItemView

internal class SolvencyCheckViewImpl(
    binding: () -> FragmentSolvencyCheckBinding
) : BindingBackView<FragmentSolvencyCheckBinding, SolvencyCheckView.Model, SolvencyCheckStore.Intent>(
    binding = binding,
), SolvencyCheckView {

    /**
     * Store intent the base class uses for back presses; toolbar navigation also routes through
     * dispatchBackPressed.
     */
    override val onBackPressedEvent = SolvencyCheckStore.Intent.OnBackPressed

    /**
     * Resolved from the same provider handed to the base class; its first access happens in init.
     */
    private val viewBinding: FragmentSolvencyCheckBinding by unsafeLazy(binding)
    /**
     * Two row types, the stop-list header and the debt item, are registered by layout resource;
     * items from getSolvencyCheckItems must be one of these two classes or the casts in populate
     * throw.
     */
    private val recycler: Recycler by unsafeLazy {
        val rows = RecyclerConfig().apply {
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.stop_list_header_item_view) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    val headerItem = item as StopListHeaderItem
                    val headerView = view as StopListHeaderItemView
                    // Click listeners are set again on every bind, so a recycled view always
                    // dispatches for the item it currently shows.
                    headerView.setThrottleClickListener {
                        // A header whose isExpanded is null dispatches nothing, so only the expand
                        // header reacts to taps.
                        headerItem.isExpanded?.let {
                            dispatch(SolvencyCheckStore.Intent.OnExpandClicked(it))
                        }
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

            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.solvency_check_debt_item_view) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    val debtItem = item as SolvencyCheckDebtItem
                    val debtView = view as SolvencyCheckDebtItemView
                    debtView.setThrottleClickListener {
                        // Both id and status are sent so the store can tell ready tickets from
                        // ones waiting for sync without a lookup.
                        dispatch(SolvencyCheckStore.Intent.OnTicketSolvencyUnitClicked(id = debtItem.id, status = debtItem.status))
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
        }.rows

        // The action listener is null because rows dispatch intents directly instead of going
        // through it.
        Recycler(viewBinding.solvencyCheckRecycler, rows, SimpleDiffUtilItemCallback(), null)
    }

    init {
        viewBinding.solvencyCheckToolbarLayout.setNavigationOnClickListener {
            dispatchBackPressed()
        }

        viewBinding.solvencyCheckSwipeRefreshContainer.apply {
            setColorSchemeResources(R.color.gpb_text_accent)

            setOnRefreshListener {
                dispatch(SolvencyCheckStore.Intent.OnRefresh)
            }
        }

        viewBinding.paymentLayout.apply {
            setPaymentButtonClickListener {
                dispatch(SolvencyCheckStore.Intent.OnSolvencyCheckClicked)
            }
            showConfirmRecurrentPaymentAccept {
                dispatch(SolvencyCheckStore.Intent.OnRecurrentAcceptClicked)
            }
        }

        // With no item animator, expanding or collapsing the group swaps rows at once without
        // change animations.
        viewBinding.solvencyCheckRecycler.itemAnimator = null
    }

    override fun scrollToBegin() {
        viewBinding.solvencyCheckRecycler.scrollToPosition(0)
    }

    override fun render(binding: FragmentSolvencyCheckBinding, model: SolvencyCheckView.Model) {
        recycler.submitData(model.debtItems)
        binding.paymentLayout.populate(model.paymentLayoutItem)

        binding.solvencyCheckContentLayout.apply {
            // INVISIBLE rather than GONE keeps the content's layout space while it is hidden.
            visibility = if (model.isContentInvisible) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            isEnabled = model.isContentEnabled
        }

        binding.solvencyCheckProgress.isVisible = model.isLoading

        binding.solvencyCheckSwipeRefreshContainer.apply {
            isEnabled = model.isSwipeToRefreshEnable
            isRefreshing = model.isRefreshing
        }

        binding.solvencyCheckEmpty.apply {
            // The empty view is shown exactly when emptyState is non-null; setModel is skipped
            // when it is null, so the hidden view keeps its last model.
            visibility = if (model.emptyState != null) View.VISIBLE else View.INVISIBLE
            model.emptyState?.let(::setModel)
        }
    }
}
