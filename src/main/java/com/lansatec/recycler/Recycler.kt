/*
 * Binds a RecyclerView to a MultiTypeListAdapter built from RecyclerConfig rows. The constructor
 * registers the optional observer before attaching the adapter. Every list reaches the adapter
 * through submitDataInternally.
 */
package com.lansatec.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class Recycler(
    recyclerView: RecyclerView,
    rows: List<BaseViewHolderCreator>,
    diffUtilCallback: DiffUtil.ItemCallback<BaseListItem>,
    adapterDataObserver: RecyclerView.AdapterDataObserver?
) {
    private val adapter = MultiTypeListAdapter(rows, diffUtilCallback)

    init {
        adapterDataObserver?.let {
            adapter.registerAdapterDataObserver(it)
        }
        recyclerView.adapter = adapter
    }

    fun submitData(data: List<BaseListItem>, commitCallback: Runnable? = null) {
        submitDataInternally(data, commitCallback)
    }

    fun replaceData(data: List<BaseListItem>) {
        // The list is cleared with null first, and the new data is submitted only in the commit
        // callback. This skips diffing against the old rows, so all old rows are removed and the
        // new ones are inserted.
        adapter.submitList(null) {
            submitDataInternally(data, null)
        }
    }

    private fun submitDataInternally(data: List<BaseListItem>, commitCallback: Runnable?) {
        // Empty data is submitted as null, which clears the list; the commit callback still runs.
        if (data.isEmpty()) {
            adapter.submitList(null, commitCallback)
        } else {
            adapter.submitList(data, commitCallback)
        }
    }

    companion object {
        fun create(
            recyclerView: RecyclerView,
            diffUtilCallback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback(),
            adapterDataObserver: RecyclerView.AdapterDataObserver? = null,
            action: RecyclerConfig.() -> Unit
        ): Recycler {
            val rowsInfo = RecyclerConfig().apply(action)
            return Recycler(
                recyclerView,
                rowsInfo.rows,
                diffUtilCallback,
                adapterDataObserver
            )
        }
    }
}
