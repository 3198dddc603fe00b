/*
 * Item callback that reports every pair of items as different, so DiffUtil handles each submitted
 * list as removals and insertions of all rows.
 */
package com.lansatec.recycler

import androidx.recyclerview.widget.DiffUtil

class DefaultDiffUtilItemCallback : DiffUtil.ItemCallback<BaseListItem>() {
    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return false
    }
}
