/*
 * Renders the region-picker screen from its model and turns user actions into store intents. Init
 * wires the toolbar back button, the search field and the empty view's retry action once. Render
 * updates the hint and switches between list, progress and empty content on each model. Search
 * edits, region taps, retry and back all leave through dispatch as ChooseRegionStore intents. The
 * recycler is built lazily on first use.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentChooseRegionBinding
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore
import ru.renremex.gorodpay.features.map.presentation.view.items.RegionItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RegionItemView

class ChooseRegionViewImpl(
    binding: () -> FragmentChooseRegionBinding
) : BindingBackView<FragmentChooseRegionBinding, ChooseRegionView.Model, ChooseRegionStore.Intent>(
    binding
), ChooseRegionView {

    /**
     * Created on first access from the same lambda passed to the base class, so init and the lazy
     * recycler can reach views outside render.
     */
    private val viewBinding by unsafeLazy(binding)

    override val onBackPressedEvent: ChooseRegionStore.Intent.OnBackPressed
        get() = ChooseRegionStore.Intent.OnBackPressed

    /**
     * Built on first submitData. Each item_region row is cast to RegionItem and RegionItemView, so
     * that layout must inflate a RegionItemView.
     */
    private val searchRegionItemsRecycler by unsafeLazy {
        val config = RecyclerConfig()
        config.row<View, BaseListItem>(R.layout.item_region, { item ->
            item as RegionItem
            // Each bind attaches a listener for the item now shown, so a recycled row sends the id
            // of its current region.
            onRegionClick(item)
            (this as RegionItemView).populate(item)
        })
        Recycler(viewBinding.searchRegionRecycler, config.rows, SimpleDiffUtilItemCallback(), null)
    }

    init {
        viewBinding.chooseRegionToolbar.root.setNavigationOnClickListener {
            dispatch(
                ChooseRegionStore.Intent.OnBackPressed
            )
        }

        viewBinding.initSearchText()
        viewBinding.initEmptyView()
    }

    /**
     * The hint is resolved against the view's context on every render, so it always matches the
     * current model.
     */
    override fun render(binding: FragmentChooseRegionBinding, model: ChooseRegionView.Model) {
        binding.searchRegionText.hint = model.hint.getString(context)
        binding.renderContent(model.content)
    }

    /**
     * Each branch sets all three visibilities so no earlier state lingers. Progress and Empty also
     * submit an empty list so stale rows are dropped.
     */
    private fun FragmentChooseRegionBinding.renderContent(content: ChooseRegionView.Content) {
        when (content) {
            is ChooseRegionView.Content.Data -> {
                searchRegionItemsRecycler.submitData(content.items)
                searchRegionRecycler.isVisible = true
                searchRegionProgress.isVisible = false
                searchRegionEmpty.isVisible = false
            }

            is ChooseRegionView.Content.Progress -> {
                searchRegionItemsRecycler.submitData(listOf())
                searchRegionRecycler.isVisible = false
                searchRegionProgress.isVisible = true
                searchRegionEmpty.isVisible = false
            }

            is ChooseRegionView.Content.Empty -> {
                searchRegionEmpty.setState(content.emptyState)
                searchRegionItemsRecycler.submitData(listOf())
                // Unlike Progress, the recycler stays visible here, holding an empty list beside
                // the empty view.
                searchRegionRecycler.isVisible = true
                searchRegionProgress.isVisible = false
                searchRegionEmpty.isVisible = true
            }
        }
    }

    private fun FragmentChooseRegionBinding.initSearchText() {
        searchRegionText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Runs after every edit, including programmatic ones, and sends the whole current
                // text rather than just the change.
                override fun afterTextChanged(s: Editable?) {
                    onSearchTextUpdated(s.toString())
                }
            })
    }

    private fun FragmentChooseRegionBinding.initEmptyView() {
        searchRegionEmpty.setAction {
            dispatch(ChooseRegionStore.Intent.OnRetryClicked)
        }
    }

    private fun View.onRegionClick(regionItem: RegionItem) {
        setThrottleClickListener {
            dispatch(ChooseRegionStore.Intent.OnRegionClicked(regionItem.id))
        }
    }

    private fun onSearchTextUpdated(searchQuery: String) {
        dispatch(
            ChooseRegionStore.Intent.OnSearchTextUpdated(searchQuery)
        )
    }
}
