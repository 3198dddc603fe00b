/*
 * Shows a station search screen: a text field whose every edit goes to the store as a search
 * query, and a list that shows whatever the store's model holds. Intents flow out through dispatch
 * from the text watcher, the cancel button, the retry action and row clicks. The model flows back
 * in through render, which shows exactly one of the list, the progress indicator or the empty
 * view. The recycler is built lazily on first render, and click handlers are attached to rows as
 * they are populated, each capturing that row's item.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.coreui.view.button.ActionButton
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentSearchStationBinding
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationStore
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ResetSearchStationRecentItem
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.SearchedStationItem
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.SearchedStationItemView
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.populate

/**
 * The binding supplier goes both to the base class and to the local lazy viewBinding, which calls
 * it on first use and caches the result.
 */
internal class SearchStationViewImpl(
    binding: () -> FragmentSearchStationBinding,
) : BindingBackView<FragmentSearchStationBinding, SearchStationView.Model, SearchStationStore.Intent>(
    binding,
), SearchStationView {

    private val viewBinding: FragmentSearchStationBinding by unsafeLazy(binding)

    /**
     * System back and the cancel button both send this intent, so the store handles them alike.
     */
    override val onBackPressedEvent = SearchStationStore.Intent.OnBackPressed

    /**
     * Runs during construction, so the binding supplier must already return an inflated binding
     * here; the keyboard is raised before any model arrives.
     */
    init {
        viewBinding.searchStationText.showKeyboard()
        initRecycler(viewBinding)
        initSearchBar(viewBinding)
        initEmptyView(viewBinding)
    }

    /**
     * Each content case sets all three visibilities, so exactly one of list, progress or empty
     * view is shown; Progress and Empty also submit an empty list, so the recycler holds no stale
     * rows while hidden.
     */
    override fun render(binding: FragmentSearchStationBinding, model: SearchStationView.Model) {
        binding.searchStationText.hint = model.hint.getString(context)
        binding.searchHeaders.visibility = if (model.isResentHeaderVisible) View.VISIBLE else View.GONE
        when (val content = model.content) {
            is SearchStationView.Content.Data -> {
                recycler.submitData(model.content.items)
                binding.searchRecycler.visibility = View.VISIBLE
                binding.searchProgress.visibility = View.GONE
                binding.searchEmpty.visibility = View.GONE
            }
            is SearchStationView.Content.Progress -> {
                recycler.submitData(listOf())
                binding.searchRecycler.visibility = View.GONE
                binding.searchProgress.visibility = View.VISIBLE
                binding.searchEmpty.visibility = View.GONE
            }
            is SearchStationView.Content.Empty -> {
                // The empty view's state is set before it becomes visible; its retry action is
                // wired once in initEmptyView, not on each render.
                binding.searchEmpty.setState(model.content.emptyState)
                recycler.submitData(listOf())
                binding.searchRecycler.visibility = View.GONE
                binding.searchProgress.visibility = View.GONE
                binding.searchEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * setText fires the watcher added in initSearchBar, so this also dispatches
     * OnSearchTextUpdated with the text; the cursor then moves to the end, e.g. for a
     * four-character text the selection is placed at index 4.
     */
    fun setInitialSearchText(text: String) {
        with(viewBinding.searchStationText) {
            setText(text)
            setSelection(length())
            showKeyboard()
        }
    }

    // Rows for found stations and for the button that resets recent stations
    private val recycler: Recycler by unsafeLazy {
        // First accessed in render, not in init; initRecycler works on the RecyclerView directly,
        // so it does not trigger building the adapter.
        val recyclerView = viewBinding.searchRecycler
        val config = RecyclerConfig()
        config.row(
            object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_searched_station) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    // Both casts assume this row only gets SearchedStationItem in a
                    // SearchedStationItemView layout; any other type throws ClassCastException.
                    val stationItem = item as SearchedStationItem
                    // The click handler is attached on every populate so that a recycled view
                    // dispatches the station and type of the item now bound to it.
                    onSearchItemClicked(view, stationItem)
                    (view as SearchedStationItemView).populate(stationItem)
                }

                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
            },
        )
        config.row(
            object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_reset_search_recent_station) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    val resetItem = item as ResetSearchStationRecentItem
                    val button = view as ActionButton
                    // Reattached on each bind like station rows; the dispatched intent carries no
                    // data from the reset item.
                    onSearchRecentResetClicked(button, resetItem)
                    button.populate(resetItem)
                }

                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
            },
        )
        Recycler(recyclerView, config.rows, SimpleDiffUtilItemCallback(), null)
    }

    private fun onSearchItemClicked(
        view: View,
        item: SearchedStationItem,
    ) {
        view.setThrottleClickListener {
            dispatch(SearchStationStore.Intent.OnSearchItemClicked(item.station, item.fromToType))
        }
    }

    private fun onSearchRecentResetClicked(
        view: ActionButton,
        item: ResetSearchStationRecentItem,
    ) {
        view.setOnClickAction {
            dispatch(SearchStationStore.Intent.OnRecentResetClicked)
        }
    }

    private fun initRecycler(binding: FragmentSearchStationBinding) {
        // With no item animator, each submitted list swaps rows without change animations.
        binding.searchRecycler.itemAnimator = null
    }

    private fun initEmptyView(binding: FragmentSearchStationBinding) {
        with(binding.searchEmpty) {
            // Retry sends a bare intent; what gets repeated is decided by the store.
            setAction {
                dispatch(SearchStationStore.Intent.OnRetryClicked)
            }
        }
    }

    private fun initSearchBar(binding: FragmentSearchStationBinding) {
        with(binding.searchStationText) {
            addTextChangedListener(
                object : TextWatcher {
                    // Runs after every edit, programmatic ones included, so each change, even
                    // clearing the field to an empty string, becomes a query intent.
                    override fun afterTextChanged(s: Editable?) {
                        dispatch(
                            SearchStationStore.Intent.OnSearchTextUpdated(
                                s.toString(),
                            ),
                        )
                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                },
            )
        }

        // Cancel sends the back intent rather than clearing the field itself.
        binding.cancelTextButton.setOnClickListener {
            dispatch(SearchStationStore.Intent.OnBackPressed)
        }
    }
}
