/*
 * Bottom sheet fragment base: once its view exists, it creates an MviLifecycleObserver tied to
 * viewLifecycleOwner, then passes the view implementation to the binder.
 */
package com.dravotra.mvi

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

abstract class BaseBottomSheetFragment<V : BaseView<*, *>>(@param:LayoutRes override val layoutId: Int) : FixedBottomSheetFragment(
    layoutId
) {
    abstract val viewImpl: V
    abstract val binder: Binder<V>


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(binder, viewLifecycleOwner)
        binder.onViewCreated(viewImpl)
    }
}
