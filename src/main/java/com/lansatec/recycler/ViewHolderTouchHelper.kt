/*
 * Declares focus and clear callbacks that RowViewHolder forwards to its lambdas.
 */
package com.lansatec.recycler

interface ViewHolderTouchHelper {
    fun onItemFocused()

    fun onItemCleared()
}
