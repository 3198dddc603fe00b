/*
 * Item callback for lists of data-class rows: two rows are the same item when they are of the same
 * class with the same itemId, and their contents are the same when the rows are equal, so DiffUtil
 * rebinds only the rows whose data changed.
 */
package com.lansatec.recycler

import androidx.recyclerview.widget.DiffUtil

class SimpleDiffUtilItemCallback : DiffUtil.ItemCallback<BaseListItem>() {
    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem::class == newItem::class && oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem == newItem
    }
}
