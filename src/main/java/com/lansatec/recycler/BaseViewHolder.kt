/*
 * Holder base class: populate binds a full item, while populatePayload handles partial updates and
 * does nothing by default.
 */
package com.lansatec.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun populatePayload(item: BaseListItem, payload: Any) {}

    abstract fun populate(item: BaseListItem, listener: BaseViewHolderActionListener? = null)
}
