/*
 * Builds holders for one view type id; the layout id defaults to that type id.
 */
package com.lansatec.recycler

import android.view.View

abstract class BaseViewHolderCreator(private val typeId: Int) {
    open val layoutId: Int
        get() = typeId

    abstract fun createInstance(itemView: View): BaseViewHolder

    fun getTypeId(): Int = typeId
}
