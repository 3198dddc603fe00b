/*
 * List adapter that serves several row kinds. Each item's type becomes its view type. The creator
 * with that type id inflates the layout and builds the holder, and binding hands the item to that
 * holder. Payload binds go to populatePayload, and full binds go to populate with the shared
 * actionListener.
 */
package com.lansatec.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MultiTypeListAdapter(
    private val viewHolderCreators: List<BaseViewHolderCreator>,
    diffUtilCallback: DiffUtil.ItemCallback<BaseListItem> = DefaultDiffUtilItemCallback()
) : ListAdapter<BaseListItem, BaseViewHolder>(diffUtilCallback) {

    var actionListener: BaseViewHolderActionListener? = null

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): BaseViewHolder {
        // The first creator whose type id equals the view type is used; an item type with no
        // matching creator throws here.
        val viewHolderCreator = viewHolderCreators.firstOrNull { it.getTypeId() == viewType }
            ?: throw IllegalArgumentException("Invalid view holder type id")
        val view =
            LayoutInflater.from(
                parentView.context,
            ).inflate(viewHolderCreator.layoutId, parentView, false)
        return viewHolderCreator.createInstance(view)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        getItem(position).let {
            viewHolder.populate(it, actionListener)
        }
    }

    override fun onBindViewHolder(
        viewHolder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; otherwise only the first payload is passed on.
        if (payloads.firstOrNull() == null) {
            onBindViewHolder(viewHolder, position)
        } else {
            val item = getItem(position)
            val payload = payloads.first()
            viewHolder.populatePayload(item, payload)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type
}
