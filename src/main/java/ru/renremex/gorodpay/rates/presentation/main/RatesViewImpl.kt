/*
 * Binds the rates screen's widgets to a RatesView.Model and turns user actions into RatesStore
 * intents. The constructor wires the listeners once: toolbar navigation goes through
 * dispatchBackPressed, the empty-state action sends RetryLoadData, and pull-to-refresh sends
 * RefreshData. Each render then submits the items to the list and toggles the loader, list, empty
 * state and refresh container. Rows are built by RateRowViewHolderCreator, which holds this view
 * so a row click can dispatch RateClick.
 */
package ru.renremex.gorodpay.rates.presentation.main

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentRatesBinding
import ru.renremex.gorodpay.rates.domain.main.RatesStore

/**
 * The same value is used for both arguments of VerticalSpaceItemDecoration, after passing through
 * dp2px for the view's context.
 */
private const val RATE_ITEM_BOTTOM_PADDING_DP = 16

class RatesViewImpl(
    binding: () -> FragmentRatesBinding,
) : BindingBackView<FragmentRatesBinding, RatesView.Model, RatesStore.Intent>(binding),
    RatesView {

    /**
     * The init block reads this, so the binding provider is already invoked while the object is
     * being constructed.
     */
    private val viewBinding: FragmentRatesBinding by unsafeLazy(binding)

    /**
     * Built on first access in render. It has one row type, rate_item_view, and
     * SimpleDiffUtilItemCallback compares the old and new item lists.
     */
    private val recycler: Recycler by unsafeLazy {
        val recyclerView = viewBinding.ratesMainRecycler
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig().apply {
            row(
                RateRowViewHolderCreator(
                    R.layout.rate_item_view,
                    this@RatesViewImpl
                )
            )
        }
        Recycler(recyclerView, config.rows, callback, null)
    }

    /**
     * These listeners are attached once here rather than in render, so repeated renders never add
     * duplicate decorations or listeners.
     */
    init {
        viewBinding.run {
            ratesMainToolbar.root.setNavigationOnClickListener {
                dispatchBackPressed()
            }
            ratesMainRecycler.addItemDecoration(
                VerticalSpaceItemDecoration(
                    context.dp2px(RATE_ITEM_BOTTOM_PADDING_DP),
                    context.dp2px(RATE_ITEM_BOTTOM_PADDING_DP),
                )
            )
            ratesMainEmpty.setAction {
                dispatch(RatesStore.Intent.RetryLoadData)
            }
            ratesMainSwipeRefreshContainer.run {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener {
                    dispatch(RatesStore.Intent.RefreshData)
                }
            }

        }
    }

    /**
     * The intent this view reports for back navigation.
     */
    override val onBackPressedEvent: RatesStore.Intent.OnBackPressed = RatesStore.Intent.OnBackPressed

    override fun render(
        binding: FragmentRatesBinding,
        model: RatesView.Model
    ) {
        // The full item list is resubmitted on every render, including renders where only a
        // loading or refresh flag changed.
        recycler.apply {
            submitData(model.items)
        }

        viewBinding.run {
            ratesMainLoader.isVisible = model.isLoading
            ratesMainRecycler.isVisible = model.isRecyclerVisible
            // Visibility comes only from emptyState being non-null. setState runs only when a
            // state exists, so the last state stays on the hidden view.
            ratesMainEmpty.isVisible = model.emptyState != null
            model.emptyState?.let { emptyState ->
                ratesMainEmpty.setState(emptyState)
            }
            // These are three independent flags: whether the container is shown, whether the
            // spinner is running, and whether the container accepts input.
            ratesMainSwipeRefreshContainer.run {
                isVisible = model.isRefreshLayoutVisible
                isRefreshing = model.isRefreshing
                isEnabled = model.isRefreshAllowed
            }
        }
    }
}
