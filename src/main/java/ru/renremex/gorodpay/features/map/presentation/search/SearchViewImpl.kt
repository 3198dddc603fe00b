/*
 * Connects the map search screen to its MVI store. User actions become SearchStore intents through
 * dispatch: typing, the clear button, retry on the empty view, the "indicate on map" button, list
 * row clicks and the recent-searches reset. render applies each SearchView.Model back onto the
 * views. Content takes one of three states, and each state submits a list to the lazily built
 * Recycler and sets which of the list, progress and empty views are visible. The map-object and
 * reset row creators hold a reference back to this view and call its public hooks while binding
 * rows, so row clicks are wired at bind time.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import kotlin.collections.emptyList
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.coreui.view.button.ActionButton
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentSearchBinding
import ru.renremex.gorodpay.features.map.domain.search.SearchStore
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RecentSearchesResetItem

class SearchViewImpl(
    binding: () -> FragmentSearchBinding
) : BindingBackView<FragmentSearchBinding, SearchView.Model, SearchStore.Intent>(binding),
    SearchView {

    /**
     * Back presses go to the store as this intent instead of being handled inside the view.
     */
    override val onBackPressedEvent = SearchStore.Intent.OnBackPressed

    private val viewBinding by unsafeLazy(binding)
    /**
     * Built on first use, so the adapter and its three row types are created only when content is
     * first submitted. The two creators that receive this@SearchViewImpl call back into it while
     * binding, which lets their rows dispatch intents through this view.
     */
    private val searchItemsRecycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        Recycler(
            viewBinding.mapSearchRecycler,
            RecyclerConfig().apply {
                row(SearchHeaderRowCreator(R.layout.item_search_header))

                row(MapObjectRowCreator(R.layout.item_map_object, this@SearchViewImpl))

                row(
                    RecentSearchesResetRowCreator(
                        R.layout.item_recent_searches_reset,
                        this@SearchViewImpl
                    )
                )
            }.rows,
            callback,
            null
        )
    }

    /**
     * Runs during construction, so all listeners are attached before the first render and before
     * setInitialSearchText can be called.
     */
    init {
        viewBinding.apply {
            initSearchText(this)
            initRecycler(this)
            initEmptyView(this)

            mapSearchIndicateOnMapButton.setThrottleClickListener {
                dispatch(SearchStore.Intent.OnIndicateOnMapClicked)
            }
        }
    }

    /**
     * The hint is resolved from the model against the view's context on every render, so it
     * follows the current model.
     */
    override fun render(binding: FragmentSearchBinding, model: SearchView.Model) {
        binding.apply {
            mapSearchText.hint = model.hint.getString(context)
            mapSearchIndicateOnMapButton.isVisible = model.isIndicateOnMapVisible
            renderContent(this, model.content)
        }
    }

    /**
     * Moves the cursor past the last character and opens the keyboard. For example, with "cafe"
     * the selection ends at 4. Because setText fires the TextWatcher added in init, this also
     * dispatches OnSearchTextUpdated with the same text.
     */
    fun setInitialSearchText(text: String) {
        viewBinding.mapSearchText.apply {
            setText(text)
            setSelection(length())
            showKeyboard()
        }
    }

    private fun initSearchText(binding: FragmentSearchBinding) {
        binding.mapSearchText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                // Fires after every edit, including programmatic setText, and always sends the
                // whole current text rather than the changed range.
                override fun afterTextChanged(s: Editable?) {
                    onSearchTextUpdated(s.toString())
                }
            }
        )
        binding.mapSearchCancelTextButton.setThrottleClickListener {
            onCloseSearchClicked()
        }
    }

    private fun initRecycler(binding: FragmentSearchBinding) {
        // With no item animator, the list is replaced on each result update without change
        // animations.
        binding.mapSearchRecycler.itemAnimator = null
    }

    private fun initEmptyView(binding: FragmentSearchBinding) {
        binding.mapSearchEmpty.setAction {
            dispatch(SearchStore.Intent.OnRetryClicked)
        }
    }

    /**
     * Data and Empty both keep the list visible with their items, and Empty also shows the empty
     * view in the given state. Progress submits an empty list and hides the list, so earlier
     * results cannot reappear when the list is shown again.
     */
    private fun renderContent(binding: FragmentSearchBinding, content: SearchView.Content) =
        when (content) {
            is SearchView.Content.Data -> {
                searchItemsRecycler.submitData(content.items)
                binding.mapSearchRecycler.isVisible = true
                binding.mapSearchProgress.isVisible = false
                binding.mapSearchEmpty.isVisible = false
            }

            is SearchView.Content.Empty -> {
                searchItemsRecycler.submitData(content.items)
                binding.mapSearchRecycler.isVisible = true
                binding.mapSearchProgress.isVisible = false
                binding.mapSearchEmpty.isVisible = true
                binding.mapSearchEmpty.setState(content.emptyState)
            }

            is SearchView.Content.Progress -> {
                searchItemsRecycler.submitData(emptyList())
                binding.mapSearchRecycler.isVisible = false
                binding.mapSearchProgress.isVisible = true
                binding.mapSearchEmpty.isVisible = false
            }
        }

    private fun onSearchTextUpdated(text: String) {
        dispatch(SearchStore.Intent.OnSearchTextUpdated(text))
    }

    private fun onCloseSearchClicked() {
        dispatch(SearchStore.Intent.OnCloseSearchClicked)
    }

    /**
     * Called by MapObjectRowCreator on every bind. Recycled views get a fresh listener each time,
     * so the dispatched id is always the one for the item currently shown.
     */
    fun onSearchItemClicked(view: View, mapObjectItem: MapObjectItem) {
        view.setThrottleClickListener {
            dispatch(SearchStore.Intent.OnSearchItemClicked(mapObjectItem.id))
        }
    }

    /**
     * Called by RecentSearchesResetRowCreator on every bind. The dispatched intent carries no
     * data.
     */
    fun onSearchRecentResetClicked(
        view: ActionButton,
        item: RecentSearchesResetItem
    ) {
        view.setOnClickAction { dispatch(SearchStore.Intent.OnRecentResetClicked) }
    }
}
