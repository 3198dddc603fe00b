/*
 * Adapts the generic view holder to lambdas: each callback casts itemView, the item and the
 * listener to the type parameters and passes them to the function given at construction.
 */
package com.lansatec.recycler

import android.view.View

class RowViewHolder<V : View, T : BaseListItem, L : BaseViewHolderActionListener>(
    itemView: View,
    val populateAction: V.(T, L?) -> Unit,
    val populatePayloadAction: V.(T, Any) -> Unit,
    val focusedAction: V.() -> Unit,
    val clearedAction: V.() -> Unit
) :
    BaseViewHolder(itemView), ViewHolderTouchHelper {

    /**
     * The casts are unchecked, so this holder must only be bound to items of type T and listeners
     * of type L.
     */
    override fun populate(item: BaseListItem, listener: BaseViewHolderActionListener?) {
        @Suppress("UNCHECKED_CAST")
        populateAction(itemView as V, item as T, listener as L?)
    }

    override fun populatePayload(item: BaseListItem, payload: Any) {
        @Suppress("UNCHECKED_CAST")
        populatePayloadAction(itemView as V, item as T, payload)
    }

    override fun onItemFocused() {
        focusedAction(itemView as V)
    }

    override fun onItemCleared() {
        clearedAction(itemView as V)
    }
}
