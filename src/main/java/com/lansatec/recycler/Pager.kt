/*
 * Wraps a ViewPager2 in a MultiTypeListAdapter built from RecyclerConfig rows. create runs the
 * configuration block. The constructor registers the optional data observer and attaches the
 * adapter. submitData hands lists to the adapter's diffing.
 */
package com.lansatec.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class Pager(
    viewPager: ViewPager2,
    rows: List<BaseViewHolderCreator>,
    diffUtilCallback: DiffUtil.ItemCallback<BaseListItem>,
    adapterDataObserver: RecyclerView.AdapterDataObserver?
) {
    private val adapter = MultiTypeListAdapter(rows, diffUtilCallback)

    init {
        // The observer is registered before the adapter is attached, so it sees changes from the
        // first submitted list on.
        adapterDataObserver?.let {
            adapter.registerAdapterDataObserver(it)
        }
        viewPager.adapter = adapter
    }

    fun submitData(data: List<BaseListItem>) {
        adapter.submitList(data)
    }

    fun getIndexOfItem(item: BaseListItem): Int {
        // Searches the last committed list by equality, returning -1 when the item is absent or
        // its list is still being diffed.
        return adapter.currentList.indexOf(item)
    }

    companion object {
        fun create(
            viewPager: ViewPager2,
            diffUtilCallback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback(),
            adapterDataObserver: RecyclerView.AdapterDataObserver? = null,
            action: RecyclerConfig.() -> Unit
        ): Pager {
            val rowsInfo = RecyclerConfig().apply(action)
            return Pager(
                viewPager,
                rowsInfo.rows,
                diffUtilCallback,
                adapterDataObserver
            )
        }
    }
}
