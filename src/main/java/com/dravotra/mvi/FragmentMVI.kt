/*
 * Fragment base typed by its binder as well as its view, for screens that call members of their
 * own binder class: once its view exists it gives the binder a view lifecycle through
 * MviLifecycleObserver and then the view implementation.
 */
package com.dravotra.mvi

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class FragmentMVI<B : Binder<V>, V : BaseView<*, *>>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    protected abstract val binder: B
    protected abstract val viewImpl: V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(binder, viewLifecycleOwner)
        binder.onViewCreated(viewImpl)
    }
}
