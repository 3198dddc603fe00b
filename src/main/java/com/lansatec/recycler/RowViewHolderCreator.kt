/*
 * Builds RowViewHolder instances whose callbacks are bound to this creator's methods, so a
 * subclass implements populate and may override the payload, focus and clear hooks.
 */
package com.lansatec.recycler

import android.view.View

abstract class RowViewHolderCreator<V : View, T : BaseListItem, L : BaseViewHolderActionListener>(
    typeId: Int
) :
    BaseViewHolderCreator(typeId) {

    override fun createInstance(itemView: View): RowViewHolder<V, T, L> {
        return RowViewHolder(itemView, ::populate, ::populatePayload, ::focusItem, ::clearItem)
    }

    open fun clearItem(view: V) {}

    open fun focusItem(view: V) {}

    abstract fun populate(view: V, item: T, listener: L?)

    open fun populatePayload(view: V, item: T, payload: Any) {}
}
