/*
 * Collects view holder creators for Recycler.create and Pager.create through a builder block. Each
 * row overload turns a layout and lambdas into a RowViewHolderCreator and appends it to rows. The
 * order of rows decides which creator a view type resolves to.
 */
package com.lansatec.recycler

import android.view.View

import androidx.annotation.LayoutRes

class RecyclerConfig {

    val rows = mutableListOf<BaseViewHolderCreator>()

    /**
     * Full row: the lambdas run with the inflated view as receiver, and the listener argument is
     * ignored.
     */
    fun <V : View, T : BaseListItem> row(
        @LayoutRes layoutId: Int,
        populateAction: (V.(item: T) -> Unit),
        clickAction: (V.(item: T) -> Unit)? = null,
        populatePayloadAction: V.(item: T, payload: Any) -> Unit = { _, _ -> },
        focusedAction: V.() -> Unit = {},
        clearedAction: V.() -> Unit = {}
    ) {
        row(
            object : RowViewHolderCreator<V, T, BaseViewHolderActionListener>(layoutId) {
                override fun populate(
                    view: V,
                    item: T,
                    listener: BaseViewHolderActionListener?
                ) {
                    // A given clickAction is invoked when the view is clicked, with the view and
                    // the item of the latest bind; without one the row's click listener is left
                    // to populateAction.
                    clickAction?.let { action -> view.setOnClickListener { action.invoke(view, item) } }
                    populateAction.invoke(view, item)
                }

                override fun populatePayload(view: V, item: T, payload: Any) {
                    populatePayloadAction.invoke(view, item, payload)
                }

                override fun focusItem(view: V) {
                    focusedAction.invoke(view)
                }

                override fun clearItem(view: V) {
                    clearedAction.invoke(view)
                }
            }
        )
    }

    /**
     * Row whose content does not depend on the item: populateAction gets only the view.
     */
    fun <V : View> row(
        @LayoutRes layoutId: Int,
        populateAction: (V.() -> Unit),
    ) {
        row(
            object :
                RowViewHolderCreator<V, BaseListItem, BaseViewHolderActionListener>(layoutId) {
                override fun populate(
                    view: V,
                    item: BaseListItem,
                    listener: BaseViewHolderActionListener?
                ) {
                    populateAction.invoke(view)
                }
            }
        )
    }

    /**
     * Creators are appended in call order; when two share a type id, the adapter uses the earlier
     * one.
     */
    fun row(rowViewHolderCreator: BaseViewHolderCreator) {
        rows.add(rowViewHolderCreator)
    }

    /**
     * Static row: the layout is inflated and its populate does nothing.
     */
    fun row(@LayoutRes layoutId: Int) {
        row(
            object :
                RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {
                override fun populate(
                    view: View,
                    item: BaseListItem,
                    listener: BaseViewHolderActionListener?
                ) = Unit
            }
        )
    }
}
